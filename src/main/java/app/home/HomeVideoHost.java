package app.home;

import com.tornevo.core.viewmodel.VimeoVideoViewModel;

import app.view.callback.RecordProgressView;

/**
 * A home screen showing free class videos (CardAdapter's host): a tapped Vimeo class is resolved to
 * its playable files through videoViewModel, and the answer comes back to the screen
 * (RecordProgressView).
 */
public abstract class HomeVideoHost extends BaseFragment implements RecordProgressView {
    public VimeoVideoViewModel videoViewModel;
}
