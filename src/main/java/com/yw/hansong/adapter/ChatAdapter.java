/*
 * Renders a device chat thread in a RecyclerView, choosing one of six row layouts from each
 * message's type (voice, image or text) and whether it came from the remote side, then binding
 * avatar, name, time and a selection checkbox on every row. Voice rows download their clip on tap,
 * play it through one shared MediaPlayer, animate the tapped icon with a countdown and, on
 * completion, click the next row's voice bubble so playback chains. Long presses open copy/delete
 * or delete-confirm dialogs that call the Message/Del service and remove the message from the
 * shared list on success. Checked rows are tracked by position in selectedPositions and reported
 * to an optional listener.
 */
package com.yw.hansong.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.navisdk.embed.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.GsonBuilder;
import com.yw.hansong.activity.BActivity;
import com.yw.hansong.activity.BrowseImage;
import com.yw.hansong.bean.ChatBean;
import com.yw.hansong.bean.DeviceModelBean;
import com.yw.hansong.chatutils.FileDownloader;
import com.yw.hansong.utils.App;
import com.yw.hansong.utils.CheckTask;
import com.yw.hansong.utils.CountdownHelper;
import com.yw.hansong.utils.DateUtils;
import com.yw.hansong.utils.FilePaths;
import com.yw.hansong.utils.GsonAdapterFactory;
import com.yw.hansong.utils.ResourceUtils;
import com.yw.hansong.utils.WebTask;
import com.yw.hansong.views.MessageDialog;
import com.yw.hansong.views.ToastUtils;
import com.yw.hansong.views.TwoButtonDialog;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import jp.wasabeef.glide.transformations.MaskTransformation;

public class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read only while binding, so a change shows on rows as they are next bound; when false every
     * row's checkbox is hidden, though its checked state is still restored.
     */
    public boolean selectionMode;

    /**
     * Compared against ChatBean.Type; any other type falls through to the remote text layout in
     * getItemViewType.
     */
    private final int TYPE_VOICE = 1;
    private final int TYPE_IMAGE = 2;
    private final int TYPE_TEXT = 3;
    /**
     * Compared against ChatBean.Source; only SOURCE_REMOTE is tested, so local, unknown and any
     * other value all render on the user's own side.
     */
    private final int SOURCE_LOCAL = 1;
    private final int SOURCE_REMOTE = 2;
    private final int SOURCE_UNKNOWN = 3;
    /**
     * Layout resource IDs double as view types: getItemViewType returns one and onCreateViewHolder
     * inflates the viewType it receives directly, so each must stay a distinct layout.
     */
    private final int LAYOUT_TYPE3_SELF = R.layout.item_chat_text_self;
    private final int LAYOUT_TYPE3_DEFAULT = R.layout.item_chat_text_other;
    private final int LAYOUT_TYPE2_SELF = R.layout.item_chat_image_self;
    private final int LAYOUT_TYPE2_OTHER = R.layout.item_chat_image_other;
    private final int LAYOUT_TYPE1_SELF = R.layout.item_chat_voice_self;
    private final int LAYOUT_TYPE1_OTHER = R.layout.item_chat_voice_other;
    /**
     * Adapter positions of checked rows, stored as boxed Integers and matched by value when a row
     * is bound; clearSelection empties it.
     */
    ArrayList<Integer> selectedPositions = new ArrayList<>();
    private final int NO_SELECTION = 0;

    BActivity activity;
    ArrayList<ChatBean> messages;
    /**
     * One player for the whole adapter, so starting any clip stops the previous one; it is reset
     * before each new data source.
     */
    MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Drives the icon animation for the clip now playing; null when no animation runs, and set
     * back to null by its own finish handler.
     */
    CountdownHelper voiceCountdown;
    MessageDialog confirmDialog;
    TwoButtonDialog choiceDialog;
    /**
     * MessageId of the voice row last tapped; the animation cycles frames only on the icon whose
     * tag still equals it.
     */
    int selectedMessageId;
    /**
     * File name, not full path, of the clip playing, or empty once it stops; playVoice compares it
     * to decide whether a tap stops or switches playback.
     */
    String currentVoicePath;
    /**
     * Only ever incremented and taken modulo 3, so the first frame of a new clip depends on where
     * the previous animation stopped.
     */
    private int animationFrame;
    /**
     * Three frames per side; index 2 is the resting icon shown whenever no animation runs for that
     * view.
     */
    private int[] voiceIconsSelf = {
            R.mipmap.chat_voice_self_1, R.mipmap.chat_voice_self_2, R.mipmap.chat_voice_self_3};
    private int[] voiceIconsOther = {
            R.mipmap.chat_voice_other_1, R.mipmap.chat_voice_other_2, R.mipmap.chat_voice_other_3};
    /**
     * Maps each voice message to the holder last bound for it, filled in onBindViewHolder; the
     * completion handler looks up the next message here and checks the holder still shows it
     * before clicking it.
     */
    HashMap<ChatBean, VoiceMessageHolder> viewHoldersByBean;

    /**
     * Response body of Message/Del and Message/SetRead, parsed with Gson; Code 0 means success,
     * otherwise Message carries an error key.
     */
    class DelChatModel implements Serializable
    {
        int Code;
        String Message;
    }

    /**
     * Notified on each checkbox tap with the new checked state and the row position, before
     * selectedPositions is updated.
     */
    public interface OnItemCheckListener {
        void onItemChecked(boolean isChecked, int position);
    }

    OnItemCheckListener selectionListener;

    /**
     * The list reference is kept, not copied, so deletions made here also change the caller's
     * list, and items the caller adds need a notify call to appear.
     */
    public ChatAdapter(BActivity activity, ArrayList<ChatBean> messagesList) {
        this.activity = activity;
        this.messages = messagesList;
        viewHoldersByBean = new HashMap<>();
    }

    /**
     * Shows a two-button dialog for a voice row: the left button copies the message content to the
     * clipboard as plain text, the right one deletes the message on the server with no further
     * confirm. An open menu is dismissed first, so only one is shown at a time.
     */
    private void showMessageMenu(int position) {
        // The message is fixed when the dialog opens, so a later change to the list moves nothing.
        final ChatBean message = messages.get(position);
        if (choiceDialog != null)
            choiceDialog.dismiss();

        choiceDialog = new TwoButtonDialog();
        choiceDialog.setLeftText(ResourceUtils.getStringById(R.string.copy));
        choiceDialog.setRightText(ResourceUtils.getStringById(R.string.delete));
        choiceDialog.setOnBtnAmClickListener(new TwoButtonDialog.ButtonAListener() {
            @Override
            public boolean onClick() {
                ClipboardManager manager = (ClipboardManager) activity.getSystemService(activity.CLIPBOARD_SERVICE);
                // Looks the row up again by the position given when the menu opened, at the moment
                // the copy button is pressed.
                ClipData primaryClip = ClipData.newPlainText("Label", messages.get(position).GetContent());
                manager.setPrimaryClip(primaryClip);
                ToastUtils.showResToast(R.string.copy_success);
                return true;
            }
        });
        choiceDialog.setOnBtnBmClickListener(new TwoButtonDialog.ButtonBListener() {
            @Override
            public boolean onClick() {
                // The request carries the login id plus the device and message ids of the captured
                // message; task id 0 is what each callback receives.
                WebTask task = new WebTask("Message/Del", 0);
                task.addLoginId();
                task.addParam("DeviceId", message.DeviceId);
                task.addParam("MessageId", message.MessageId);
                task.setCallback(new WebTask.WebTaskCallback() {
                    @Override
                    public void onStart(int taskId) {

                    }

                    @Override
                    public void onSuccess(int taskId, String result) {
                        DelChatModel model = new GsonBuilder().registerTypeAdapterFactory(new GsonAdapterFactory<>()).create().fromJson(result, DelChatModel.class);
                        // Code 0 removes the captured bean through ArrayList.remove(Object), which
                        // matches by equals, and redraws everything because every later position
                        // shifts. Code -1 with system_error or parameter_error stays silent; any
                        // other result shows the server's message key resolved to a string.
                        if (model.Code == 0) {
                            messages.remove(message);
                            notifyDataSetChanged();
                            ToastUtils.showTextToast(activity.getString(R.string.del_ok));
                        } else if (model.Code == -1 && (model.Message.equals("system_error") || model.Message.equals("parameter_error"))) {

                        } else {
                            ToastUtils.showTextToast(ResourceUtils.getStringByNameOrKey(model.Message));
                        }
                    }

                    @Override
                    public void onFailure(int taskId) {

                    }
                });
                task.start();
                return true;
            }
        });
        choiceDialog.show(activity.getSupportFragmentManager(), "Copy or Del");
    }

    // 弹窗确认对话框
    private void showDeleteDialog(int position) {
        // The message is fixed when the dialog opens, so a later change to the list moves nothing.
        final ChatBean message = messages.get(position);
        if (confirmDialog != null)
            confirmDialog.dismiss();

        confirmDialog = new MessageDialog(R.string.delete_this_message);
        confirmDialog.setOnConfirmClickListener(new MessageDialog.ConfirmListener() {
            @Override
            public void onClick() {
                WebTask task = new WebTask("Message/Del", 0);
                task.addLoginId();
                task.addParam("DeviceId", message.DeviceId);
                task.addParam("MessageId", message.MessageId);
                task.setCallback(new WebTask.WebTaskCallback() {
                    @Override
                    public void onStart(int taskId) {

                    }

                    @Override
                    public void onSuccess(int taskId, String result) {
                        DelChatModel model = new GsonBuilder().registerTypeAdapterFactory(new GsonAdapterFactory<>()).create().fromJson(result, DelChatModel.class);
                        if (model.Code == 0) {
                            messages.remove(message);
                            notifyDataSetChanged();
                            ToastUtils.showTextToast(activity.getString(R.string.del_ok));
                        } else if (model.Code == -1 && (model.Message.equals("system_error") || model.Message.equals("parameter_error"))) {

                        } else {
                            ToastUtils.showTextToast(ResourceUtils.getStringByNameOrKey(model.Message));
                        }
                    }

                    @Override
                    public void onFailure(int taskId) {

                    }
                });
                task.start();
            }
        });
        confirmDialog.show(activity.getSupportFragmentManager(), "DelDevice");
    }

    /**
     * Plays the clip of the row at position, stored as Voice_<MessageId>.amr under the record
     * directory. runCheck downloads it from the message content, and onResult acts only when that
     * reports success: it stops any clip playing, and a second tap on the clip already playing
     * only stops it. Otherwise the animation starts and the player is reset, pointed at the file,
     * prepared synchronously and started.
     */
    private void playVoice(final ImageView voiceIconView, final int position) {
        ChatBean chatBean = messages.get(position);
        final String fileName = "Voice_" + chatBean.MessageId + ".amr";
        final int length = chatBean.Length;
        // Any source but remote counts as self, matching the side chosen in getItemViewType.
        final boolean isSelf = chatBean.Source != SOURCE_REMOTE;
        final ChatBean bean = chatBean;
        CheckTask.create().setListener(new CheckTask.CheckTaskListener() {
            @Override
            public void onResult(boolean isValid) {
                if (isValid) {
                    boolean isStopAll = false;
                    // Stopping also finishes the running animation before a new one starts, so at
                    // most one icon animates.
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                        if (voiceCountdown != null)
                            voiceCountdown.onFinish();

                        if (currentVoicePath.equals(fileName)) {
                            currentVoicePath = "";
                            isStopAll = true;
                        }
                    }
                    if (!isStopAll) {
                        try {
                            startVoiceAnimation(voiceIconView, length, isSelf);
                            mediaPlayer.reset();
                            mediaPlayer.setDataSource(FilePaths.recordFileDir + fileName);
                            mediaPlayer.prepare();
                            mediaPlayer.start();
                            // On completion the path is cleared and, if the next row is a voice
                            // message whose holder still shows it, its bubble is clicked; that
                            // plays it and marks it read, chaining through consecutive voice
                            // messages.
                            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mediaPlayer) {
                                    currentVoicePath = "";
                                    if (position + 1 < messages.size()) {
                                        // Only voice messages have a holder registered here; a
                                        // holder recycled for another row no longer shows it.
                                        VoiceMessageHolder nextHolder = viewHoldersByBean.get(messages.get(position + 1));
                                        if (nextHolder != null && nextHolder.message == messages.get(position + 1))
                                            nextHolder.voiceLayout.performClick();
                                    }
                                }
                            });
                            currentVoicePath = fileName;
                        } catch (IOException e) {
                            // A failed setDataSource or prepare is only logged, and
                            // currentVoicePath keeps its earlier value.
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onCancel() {

            }

            @Override
            public boolean runCheck() {
                return FileDownloader.downloadFile(bean.GetContent(), FilePaths.recordFileDir, fileName);
            }
        }).start();
    }

    /**
     * Animates the voice icon with a countdown built from duration × 1000 and a 500 step, both in
     * milliseconds, so a 6-second clip gives a 6000 ms run. Any animation still running is
     * finished first so its icon returns to rest.
     */
    final void startVoiceAnimation(final ImageView voiceIconView, int duration, final boolean isSelf) {
        if (voiceCountdown != null)
            voiceCountdown.onFinish();

        voiceCountdown = new CountdownHelper(duration * 1000, 500L);
        voiceCountdown.setListener(new CountdownHelper.CountdownListener() {
            @Override
            public void onTick2(String remainingTime, long millisUntilFinished) {
                // getTag returns the boxed MessageId set at bind, compared by equals with the
                // autoboxed selectedMessageId; if the view now shows another message or another
                // clip was tapped, it shows the resting frame. Frames run 0, 1, 2, 0 as
                // animationFrame goes 0 to 3.
                if (voiceIconView.getTag().equals(selectedMessageId)) {
                    voiceIconView.setImageResource(isSelf ? voiceIconsSelf[animationFrame % 3] : voiceIconsOther[animationFrame % 3]);
                } else {
                    voiceIconView.setImageResource(isSelf ? voiceIconsSelf[2] : voiceIconsOther[2]);
                }
                animationFrame++;
            }

            @Override
            public void onFinish2() {
                // Cancels the timer, restores the resting frame and clears the field, so the next
                // start or stop finds no running animation.
                voiceCountdown.cancel();
                voiceIconView.setImageResource(isSelf ? voiceIconsSelf[2] : voiceIconsOther[2]);
                voiceCountdown = null;
            }
        });
        voiceCountdown.start();
    }

    /**
     * Tells the server the voice message at position was read; the caller has already set IsRead
     * and hidden the unread dot, and a failed request leaves them as they are.
     */
    private void markAsRead(int position) {
        WebTask task = new WebTask("Message/SetRead", 0);
        task.addLoginId();
        task.addParam("DeviceId", messages.get(position).DeviceId);
        task.addParam("MessageId", messages.get(position).MessageId);
        task.setCallback(new WebTask.WebTaskCallback() {
            @Override
            public void onStart(int taskId) {

            }

            @Override
            public void onSuccess(int taskId, String result) {
                DelChatModel model = new GsonBuilder().registerTypeAdapterFactory(new GsonAdapterFactory<>()).create().fromJson(result, DelChatModel.class);
                // Success needs no further work; other codes follow the same rules as the delete
                // callbacks.
                if (model.Code == 0) {

                } else if (model.Code == -1 && (model.Message.equals("system_error") || model.Message.equals("parameter_error"))) {

                } else {
                    ToastUtils.showTextToast(ResourceUtils.getStringByNameOrKey(model.Message));
                }
            }

            @Override
            public void onFailure(int taskId) {

            }
        });
        task.start();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns a layout resource ID as the view type. Type 1 with Source 2 gives the remote
        // voice layout; Type 1 with Source 1 or 3 gives the self voice layout; a Type outside 1 to
        // 3 keeps the remote text layout whatever the source.
        int layout = LAYOUT_TYPE3_DEFAULT;
        int type = messages.get(position).Type;
        int source = messages.get(position).Source;
        switch (type) {
            case TYPE_VOICE:
                layout = source == SOURCE_REMOTE ? LAYOUT_TYPE1_OTHER : LAYOUT_TYPE1_SELF;
                break;
            case TYPE_IMAGE:
                layout = source == SOURCE_REMOTE ? LAYOUT_TYPE2_OTHER : LAYOUT_TYPE2_SELF;
                break;
            case TYPE_TEXT:
                layout = source == SOURCE_REMOTE ? LAYOUT_TYPE3_DEFAULT : LAYOUT_TYPE3_SELF;
                break;
        }
        return layout;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // Inflates the layout that viewType names, then picks the holder class from it; the
        // default case binds any unexpected view type as a text row.
        View view = LayoutInflater.from(context).inflate(viewType, parent, false);
        switch (viewType) {
            case LAYOUT_TYPE1_SELF:
                return new VoiceMessageHolder(view);
            case LAYOUT_TYPE1_OTHER:
                return new VoiceMessageHolder(view);
            case LAYOUT_TYPE2_SELF:
                return new ImageMessageHolder(view);
            case LAYOUT_TYPE2_OTHER:
                return new ImageMessageHolder(view);
            case LAYOUT_TYPE3_SELF:
                return new TextMessageHolder(view);
            case LAYOUT_TYPE3_DEFAULT:
                return new TextMessageHolder(view);
            default:
                return new TextMessageHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Binds per holder class, then the shared fields; every holder onCreateViewHolder returns
        // is one of the three classes, so timeView, nameView and checkBox are set before the
        // shared part runs. All listeners capture the bind-time position.
        TextView timeView = null;
        TextView nameView = null;
        ChatBean bean = messages.get(position);
        CheckBox checkBox = null;
        if (viewHolder instanceof TextMessageHolder) {
            TextMessageHolder holder = (TextMessageHolder) viewHolder;
            holder.message = messages.get(position);
            // Avatar file names load from the upload server; when the name is empty or the load
            // fails, self rows fall back to the device-type icon and remote rows to the default
            // profile photo.
            if (null != holder.message.Avatar&&holder.message.Avatar.length()>0) {
                Glide.with(activity).load("http://www.chat-host.example:7710/Upload/" + holder.message.Avatar).error(holder.message.Source != SOURCE_REMOTE ? getDeviceIconRes(holder.message.DeviceId) : R.mipmap.pic_profile_photo_normal).into(holder.avatarView);
            } else {
                holder.avatarView.setImageResource(holder.message.Source != SOURCE_REMOTE ? getDeviceIconRes(holder.message.DeviceId) : R.mipmap.pic_profile_photo_normal);
            }
            timeView = holder.timeView;
            nameView = holder.nameView;
            checkBox = holder.checkBox;
            holder.contentView.setText(holder.message.Content);
            holder.bubbleView.setTag(position);
            holder.bubbleView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showDeleteDialog(position);
                    return false;
                }
            });
        } else if (viewHolder instanceof ImageMessageHolder) {
            final ImageMessageHolder holder = (ImageMessageHolder) viewHolder;
            holder.message = messages.get(position);
            if (null != holder.message.Avatar&&holder.message.Avatar.length()>0) {
                Glide.with(activity).load("http://www.chat-host.example:7710/Upload/" + holder.message.Avatar).error(holder.message.Source != SOURCE_REMOTE ? getDeviceIconRes(holder.message.DeviceId) : R.mipmap.pic_profile_photo_normal).into(holder.avatarView);
            } else {
                holder.avatarView.setImageResource(holder.message.Source != SOURCE_REMOTE ? getDeviceIconRes(holder.message.DeviceId) : R.mipmap.pic_profile_photo_normal);
            }
            timeView = holder.timeView;
            nameView = holder.nameView;
            checkBox = holder.checkBox;
            // The picture is sized to 120 by 160 dp and cut with the bubble mask for the sender's
            // side; a failed load shows the error image.
            Glide.with(activity).load(holder.message.GetContent()).override(dpToPx(120), dpToPx(160)).apply(RequestOptions.bitmapTransform(new MaskTransformation(holder.message.Source != SOURCE_REMOTE ? R.mipmap.chat_mask_self : R.mipmap.chat_mask_other))).error(R.mipmap.pic_image_error).into(holder.contentImageView);
            holder.contentImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, BrowseImage.class);
                    // BrowseImage puts the upload path in front, so it receives the stored content.
                    intent.putExtra("ImgUrl", holder.message.Content);
                    activity.startActivity(intent);
                }
            });
            holder.contentImageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showDeleteDialog(position);
                    return true;
                }
            });
        } else if (viewHolder instanceof VoiceMessageHolder) {
            final VoiceMessageHolder holder = (VoiceMessageHolder) viewHolder;
            holder.message = messages.get(position);
            // Registering here lets the completion handler in playVoice find this row when
            // chaining playback.
            viewHoldersByBean.put(holder.message, holder);
            if (null != holder.message.Avatar&&holder.message.Avatar.length()>0) {
                Glide.with(activity).load("http://www.chat-host.example:7710/Upload/" + holder.message.Avatar).error(holder.message.Source != SOURCE_REMOTE ? getDeviceIconRes(holder.message.DeviceId) : R.mipmap.pic_profile_photo_normal).into(holder.avatarView);
            } else {
                holder.avatarView.setImageResource(holder.message.Source != SOURCE_REMOTE ? getDeviceIconRes(holder.message.DeviceId) : R.mipmap.pic_profile_photo_normal);
            }
            timeView = holder.timeView;
            nameView = holder.nameView;
            holder.durationView.setText(String.valueOf(holder.message.Length) + "\"");
            checkBox = holder.checkBox;
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.voiceLayout.getLayoutParams();
            int length = holder.message.Length;
            // Width grows 50 px per second between 4 and 8 seconds and is clamped outside: 3 s
            // gives 200, 6 s gives 300, 12 s gives 400. The ends join without a jump since 4 × 50
            // is 200 and 8 × 50 is 400.
            if (length <= 4)
                layoutParams.width = 200;
            else if (length >= 8)
                layoutParams.width = 400;
            else
                layoutParams.width = length * 50;

            // The tag lets the animation tell whether this icon still belongs to the message being
            // played.
            holder.voiceIconView.setTag(bean.MessageId);
            holder.voiceLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Set before playback starts so the new animation's first tick already matches
                    // this icon.
                    selectedMessageId = bean.MessageId;
                    playVoice(holder.voiceIconView, position);
                    // The read mark is applied locally at once and sent to the server only on the
                    // first tap.
                    if (!holder.message.IsRead) {
                        holder.message.IsRead = true;
                        holder.unreadView.setVisibility(View.GONE);
                        markAsRead(position);
                    }
                }
            });

            holder.voiceLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showMessageMenu(position);
                    return true;
                }
            });
            // Network values 1 to 3 show the matching signal icon; any other value hides it.
            switch (holder.message.Network) {
                case 1:
                    holder.networkIconView.setImageResource(R.mipmap.ic_network_1);
                    holder.networkIconView.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    holder.networkIconView.setImageResource(R.mipmap.ic_network_2);
                    holder.networkIconView.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    holder.networkIconView.setImageResource(R.mipmap.ic_network_3);
                    holder.networkIconView.setVisibility(View.VISIBLE);
                    break;
                default:
                    holder.networkIconView.setVisibility(View.GONE);
                    break;
            }
            if (holder.message.IsRead) {
                holder.unreadView.setVisibility(View.GONE);
            } else {
                holder.unreadView.setVisibility(View.VISIBLE);
            }
        }

        timeView.setText(DateUtils.gmtToLocalDateTime(bean.Time));
        nameView.setText(bean.Name);
        if (selectionMode)
            checkBox.setVisibility(View.VISIBLE);
        else
            checkBox.setVisibility(View.GONE);
        // Restores the checked state by position, because a recycled checkbox otherwise keeps the
        // state of the row it showed before.
        checkBox.setChecked(selectedPositions.contains(position));
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectionListener != null) {
                    selectionListener.onItemChecked(((CheckBox) v).isChecked(), position);
                }
                if (((CheckBox) v).isChecked()) {
                    selectedPositions.add(position);
                } else {
                    // Integer.valueOf makes this remove(Object), which drops the matching
                    // position, rather than remove(int) at that index.
                    selectedPositions.remove(Integer.valueOf(position));
                }
            }
        });
    }

    /**
     * Picks an icon from the Type of the device's model: 0 thing, 2 person, 3 pet, and any other
     * Type or an unknown model gives the car photo. The device is looked up by id through the App
     * instance.
     */
    public int getDeviceIconRes(int deviceId) {
        int model = App.getInstance().getDevice(deviceId).Model;
        DeviceModelBean deviceModelBean = App.getInstance().getDeviceModel(model);
        int res = R.mipmap.pic_car_photo;
        if (deviceModelBean != null) {
            switch (deviceModelBean.Type) {
                case 0:
                    res = R.mipmap.pic_thing_normal;
                    break;
                case 2:
                    res = R.mipmap.pic_personal_photo;
                    break;
                case 3:
                    res = R.mipmap.pic_pet_photo;
                    break;
            }
        }
        return res;
    }

    /**
     * Stops a playing clip and clears currentVoicePath, then finishes any icon animation; the
     * shared MediaPlayer stays usable for later taps.
     */
    public void stopPlayback() {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            currentVoicePath = "";
        }
        if (voiceCountdown != null)
            voiceCountdown.onFinish();
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    /**
     * Views of a voice row plus the message last bound to it, which the completion handler in
     * playVoice compares to confirm the row still shows the expected message.
     */
    public class VoiceMessageHolder extends RecyclerView.ViewHolder {
        public TextView timeView;
        public TextView nameView;
        public ImageView avatarView;
        public ImageView voiceIconView;
        public ImageView networkIconView;
        public ImageView unreadView;
        public RelativeLayout voiceLayout;
        public TextView durationView;
        public ChatBean message;
        public CheckBox checkBox;

        public VoiceMessageHolder(View itemView) {
            super(itemView);
            timeView = itemView.findViewById(R.id.tv_time);
            nameView = itemView.findViewById(R.id.tvName);
            durationView = itemView.findViewById(R.id.tv_duration);
            avatarView = itemView.findViewById(R.id.ivAvatar);
            voiceIconView = itemView.findViewById(R.id.iv_voice);
            networkIconView = itemView.findViewById(R.id.iv_network);
            unreadView = itemView.findViewById(R.id.iv_unread);
            voiceLayout = itemView.findViewById(R.id.rl_voice);
            checkBox = itemView.findViewById(R.id.cb);
        }
    }

    /**
     * Views of an image row and its bound message, read by the click handler when opening the
     * picture.
     */
    public class ImageMessageHolder extends RecyclerView.ViewHolder {
        public TextView timeView;
        public TextView nameView;
        public ImageView avatarView;
        public ImageView contentImageView;
        public ChatBean message;
        public CheckBox checkBox;

        public ImageMessageHolder(View itemView) {
            super(itemView);
            timeView = itemView.findViewById(R.id.tv_time);
            nameView = itemView.findViewById(R.id.tvName);
            avatarView = itemView.findViewById(R.id.ivAvatar);
            contentImageView = itemView.findViewById(R.id.iv_picture);
            checkBox = itemView.findViewById(R.id.cb);
        }
    }

    /**
     * Views of a text row; bubbleView takes the long press that opens the delete confirm.
     */
    public class TextMessageHolder extends RecyclerView.ViewHolder {
        public TextView timeView;
        public TextView nameView;
        public TextView contentView;
        public ImageView avatarView;
        public RelativeLayout bubbleView;
        public ChatBean message;
        public CheckBox checkBox;

        public TextMessageHolder(View itemView) {
            super(itemView);
            timeView = itemView.findViewById(R.id.tv_time);
            nameView = itemView.findViewById(R.id.tvName);
            contentView = itemView.findViewById(R.id.tv_content);
            avatarView = itemView.findViewById(R.id.ivAvatar);
            bubbleView = itemView.findViewById(R.id.rl_bubble);
            checkBox = itemView.findViewById(R.id.cb);
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    /**
     * Empties the checked positions only; rows already on screen keep their ticks until they are
     * bound again.
     */
    public void clearSelection() {
        selectedPositions.clear();
    }

    /**
     * Adds 0.5 before truncating to round to the nearest pixel: 13 dp at density 1.5 is 19.5, plus
     * 0.5 gives 20.
     */
    public int dpToPx(float dp) {
        float density = activity.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }


    /**
     * Passing null turns reporting off; selectedPositions is still kept either way.
     */
    public void setSelectionListener(OnItemCheckListener selectionListener) {
        this.selectionListener = selectionListener;
    }
}
