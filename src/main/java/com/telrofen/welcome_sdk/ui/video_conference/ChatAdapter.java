/*
 * Shows the messages of a video-conference chat in a RecyclerView, one row per list entry.
 * getItemViewType maps each message's type ordinal to a view type, createChatViewHolder inflates
 * the matching layout (0 interviewer, 1 user), and the typed onBindViewHolder fills in the text,
 * date and time, adding a round avatar on user rows. The adapter reads the list the caller passed
 * in, so a caller that appends to it must then call onNewChatMessage to redraw.
 */
package com.telrofen.welcome_sdk.ui.video_conference;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.commons.utils.ChatTimeFormat;

import java.io.File;
import java.util.List;

public class ChatAdapter extends RecyclerView.Adapter {

    // Control-flow counters; their parity decides the guarded branches below.
    private static int counterA = 1;
    private static int counterB = 0;
    /**
     * The caller's list, kept by reference; the item count and every bind read it directly.
     */
    private List<VideoConferenceChatMessage> messages;
    /**
     * Image shown as the avatar on every user row; all of them use the same file.
     */
    private final File avatarFile;

    /**
     * RecyclerView entry point; the cast holds because every holder here comes from
     * createChatViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        int i2 = counterB + 67;
        counterA = i2 % 128;
        int i3 = i2 % 2;
        onBindViewHolder((ViewHolder) viewHolder, i);
        int i4 = counterA + 79;
        counterB = i4 % 128;
        int i5 = i4 % 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        int i2 = counterA + 57;
        counterB = i2 % 128;
        boolean z = i2 % 2 == 0;
        // Delegates to createChatViewHolder with the view type that getItemViewType returned for
        // the row.
        ViewHolder createViewHolder = createChatViewHolder(viewGroup, i);
        if (!z) {
            Object obj = null;
            obj.hashCode();
        }
        return createViewHolder;
    }

    public ChatAdapter(List<VideoConferenceChatMessage> list, File file) {
        this.messages = list;
        this.avatarFile = file;
    }

    @Override
    public int getItemViewType(int i) {
        int i2 = counterB + 97;
        counterA = i2 % 128;
        int i3 = i2 % 2;
        // The enum ordinal is the view type, so reordering the message type enum changes which
        // layout a row gets.
        int ordinal = this.messages.get(i).type.ordinal();
        int i4 = counterB + 7;
        counterA = i4 % 128;
        int i5 = i4 % 2;
        return ordinal;
    }

    public ViewHolder createChatViewHolder(ViewGroup viewGroup, int i) {
        int i2 = counterA + 13;
        counterB = i2 % 128;
        boolean z = i2 % 2 != 0;
        if (z) {
            Object obj = null;
            obj.hashCode();
        }
        View view = null;
        // Type 0 gets the interviewer layout and type 1 the user layout; for example, a message
        // whose type has ordinal 1 is drawn with the user layout.
        if (i != 0) {
            if (i == 1) {
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.onboard_sdk_conference_chat_message_user, viewGroup, false);
            }
        } else {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.onboard_sdk_conference_chat_message_interviewer, viewGroup, false);
            int i3 = counterB + 61;
            counterA = i3 % 128;
            int i4 = i3 % 2;
        }
        return new ViewHolder(view);
    }

    /**
     * Fills a holder for position i; all three labels come from the same message.
     */
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        int i2 = counterB + 49;
        counterA = i2 % 128;
        int i3 = i2 % 2;
        viewHolder.message.setText(this.messages.get(i).text);
        // Date and time both come from the one timestamp and are split into two labels by
        // ChatTimeFormat.
        viewHolder.date.setText(ChatTimeFormat.formatDate(this.messages.get(i).timestamp));
        viewHolder.time.setText(ChatTimeFormat.formatTime(this.messages.get(i).timestamp));
        // Only user rows load the avatar: avatarFile is circle-cropped with memory and disk
        // caching off, so each bind decodes the file anew, and the placeholder face shows until
        // the image is ready.
        if (1 == viewHolder.getItemViewType()) {
            int i4 = counterA + 29;
            counterB = i4 % 128;
            int i5 = i4 % 2;
            ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(viewHolder.avatar).load(this.avatarFile).skipMemoryCache(true)).circleCrop()).diskCacheStrategy(DiskCacheStrategy.NONE)).placeholder(R.drawable.onboard_sdk_placeholder_face)).into(viewHolder.avatar);
        }
    }

    @Override
    public int getItemCount() {
        int i = counterA + 35;
        counterB = i % 128;
        boolean z = i % 2 != 0;
        // The row count is the live size of the shared list, so it changes whenever that list
        // does.
        int size = this.messages.size();
        if (!z) {
            return size;
        }
        int i2 = 86 / 0;
        return size;
    }

    /**
     * Rebinds every row; call this after the shared list changes, since the adapter keeps no copy
     * to compare against.
     */
    public void onNewChatMessage() {
        int i = counterA + 117;
        counterB = i % 128;
        int i2 = i % 2;
        notifyDataSetChanged();
        int i3 = counterB + 73;
        counterA = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Holds the four views of one row, looked up once on creation so that binding does no view
     * searches.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatar;
        public TextView date;
        public TextView message;
        public TextView time;

        public ViewHolder(View view) {
            super(view);
            // The user layout must contain ivAvatar, since binding loads an image into it; any id
            // missing from a layout leaves its field null.
            this.avatar = (ImageView) view.findViewById(R.id.ivAvatar);
            this.message = (TextView) view.findViewById(R.id.tvMessage);
            this.date = (TextView) view.findViewById(R.id.tvDate);
            this.time = (TextView) view.findViewById(R.id.tvTime);
        }
    }
}
