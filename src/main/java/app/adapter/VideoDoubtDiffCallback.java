package app.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.tornevo.core.model.VideoDoubtUserDataModel;

import java.util.Objects;

/**
 * Diffs the user's video doubts. A doubt carries no id, so its question photo stands for it: two
 * rows are the same doubt when their photos are; their contents are the same when every shown
 * field is.
 */
public final class VideoDoubtDiffCallback extends DiffUtil.ItemCallback<VideoDoubtUserDataModel> {

    @Override
    public final boolean areItemsTheSame(VideoDoubtUserDataModel oldItem, VideoDoubtUserDataModel newItem) {
        return Objects.equals(oldItem.getPhoto(), newItem.getPhoto());
    }

    @Override
    public final boolean areContentsTheSame(VideoDoubtUserDataModel oldItem, VideoDoubtUserDataModel newItem) {
        return Objects.equals(oldItem.getExam(), newItem.getExam())
                && Objects.equals(oldItem.getSubject(), newItem.getSubject())
                && Objects.equals(oldItem.getTopic(), newItem.getTopic())
                && Objects.equals(oldItem.getPhoto(), newItem.getPhoto())
                && Objects.equals(oldItem.getStatusText(), newItem.getStatusText())
                && Objects.equals(oldItem.getReason(), newItem.getReason())
                && Objects.equals(oldItem.getVideoUrl(), newItem.getVideoUrl());
    }
}
