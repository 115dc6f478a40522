package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.swagger.client.model.CheerCommentItem;

import java.util.List;

/**
 * Cheer comments, one row each: number and comment, then the post date and the like count.
 */
public class CommentListAdapter extends RecyclerView.Adapter<CommentListAdapter.CommentViewHolder> {
    private final List<CheerCommentItem> comments;

    public CommentListAdapter(List<CheerCommentItem> comments) {
        this.comments = comments;
    }

    static class CommentViewHolder extends RecyclerView.ViewHolder {
        final TextView commentText;
        final TextView infoText;

        CommentViewHolder(LinearLayout row) {
            super(row);
            commentText = new TextView(row.getContext());
            infoText = new TextView(row.getContext());
            row.addView(commentText);
            row.addView(infoText);
        }
    }

    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new CommentViewHolder(row);
    }

    @Override
    public void onBindViewHolder(CommentViewHolder holder, int position) {
        CheerCommentItem item = comments.get(position);
        holder.commentText.setText(item.getNumber() + ". " + item.getComment());
        String posted = item.getPostedAt() == null ? "" : item.getPostedAt().toString("yyyy/MM/dd HH:mm");
        holder.infoText.setText(posted + "  \u2665" + (item.getLikeCount() == null ? 0 : item.getLikeCount()));
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }
}
