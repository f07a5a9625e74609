/*
 * Binds a list of StatusMedia to RecyclerView rows, each row being the root ImageView of the
 * item_media layout. On bind, an entry with type 0 gets a mini-kind video thumbnail built from its
 * file path, and any other type gets its file decoded directly as a bitmap. The adapter keeps the
 * caller's list itself rather than a copy, so the item count follows that list's current size.
 */
package app.saver.media;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvafen.faststatussaver.R;

import java.util.ArrayList;

/**
 * Shows each status as a row: the picture itself, or a video's thumbnail.
 */
public class MediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final ArrayList<StatusMedia> mediaList;
    public final Context context;

    public MediaAdapter(ArrayList<StatusMedia> mediaList, Context context) {
        this.mediaList = mediaList;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // ViewHolder is abstract, so an empty anonymous subclass is used; the layout's root view
        // must be an ImageView because binding casts itemView to one.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_media, parent, false)) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Decoding runs on every bind, on the thread that binds, with no caching.
        StatusMedia media = mediaList.get(position);
        ((ImageView) holder.itemView).setImageBitmap(media.type == 0
                ? ThumbnailUtils.createVideoThumbnail(media.file.getPath(), MediaStore.Images.Thumbnails.MINI_KIND)
                : BitmapFactory.decodeFile(media.file.getPath()));
    }

    @Override
    public int getItemCount() {
        return mediaList.size();
    }
}
