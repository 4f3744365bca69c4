package download;

/** A download's progress, as the download screens are told of it (DownloadView, SelectionView). */
public class DownloadProgress {
}
