/*
 * Abstract base for the chat room layout that keeps the included HeaderBinding, five views and the
 * ChatScreenViewModel variable. ChatRoomBinding fills it from a mapped view array and implements
 * setViewModel().
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import chat.viewmodel.ChatScreenViewModel;

public abstract class ChatInputBinding extends ViewDataBinding {
    public final AppCompatEditText chatLayout;
    public final AppCompatTextView ivBtnImage;
    public final ConstraintLayout baseHeader;
    /**
     * The binding of an included layout, not a view; ChatRoomBinding forwards invalidation,
     * pending checks and binding passes to it.
     */
    public final HeaderBinding handler;
    public final RecyclerView ivBtnCamera;
    public final AppCompatImageView etMessageContent;
    /**
     * Null until setViewModel() runs; ChatRoomBinding hands it to the header on its next pass.
     */
    public ChatScreenViewModel viewModel;

    public ChatInputBinding(final Object _bindingComponent, final View _root, final HeaderBinding handler, final ConstraintLayout baseHeader, final AppCompatEditText chatLayout, final AppCompatImageView etMessageContent, final RecyclerView ivBtnCamera, final AppCompatTextView ivBtnImage) {
        // Passes one tracked slot. ChatRoomBinding's m() reacts only to slot 0, which it casts to
        // HeaderBinding.
        super((Object)_bindingComponent, _root, 1);
        this.handler = handler;
        this.baseHeader = baseHeader;
        this.chatLayout = chatLayout;
        this.etMessageContent = etMessageContent;
        this.ivBtnCamera = ivBtnCamera;
        this.ivBtnImage = ivBtnImage;
    }

    public abstract void setViewModel(final ChatScreenViewModel p0);
}
