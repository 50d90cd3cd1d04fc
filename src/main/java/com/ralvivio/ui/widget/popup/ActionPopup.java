/*
 * Wraps a focusable PopupWindow whose content is a single LinearLayout track. addItem appends one
 * ImageView per item, so an item's index in items always equals its child index in the track. Both
 * listeners are read only when an event happens, so they may be set or replaced after items are
 * added or after show(). Every dismissal, whether from an item tap, an outside touch or the back
 * key, reaches the optional dismiss listener.
 */
package com.ralvivio.ui.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * Popup window shown at an anchor view with its items' icons in a row (or a column). A tap on an
 * item calls the item listener with the item's position and id, then dismisses the popup.
 */
public class ActionPopup {

	public interface OnItemClickListener {
		void onItemClick(ActionPopup source, int pos, int actionId);
	}

	public interface OnDismissListener {
		void onDismiss();
	}

	private final Context context;
	private final PopupWindow window;
	private final LinearLayout track;
	private final List<ActionPopupItem> items = new ArrayList<ActionPopupItem>();
	private OnItemClickListener itemClickListener;
	private OnDismissListener dismissListener;

	/** orientation is LinearLayout.HORIZONTAL (0) or LinearLayout.VERTICAL (1). */
	public ActionPopup(Context context, int orientation) {
		this.context = context;
		track = new LinearLayout(context);
		track.setOrientation(orientation);
		track.setBackgroundColor(Color.DKGRAY);
		window = new PopupWindow(track, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// Gives the window a background so outside touches and the back key dismiss it; the
		// transparent color keeps the track's own color visible.
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		window.setOutsideTouchable(true);
		window.setOnDismissListener(new PopupWindow.OnDismissListener() {
			public void onDismiss() {
				if (dismissListener != null)
					dismissListener.onDismiss();
			}
		});
	}

	public void addItem(final ActionPopupItem item) {
		// Read before the add, so the first item gets 0 and the second gets 1, matching the child
		// index its icon takes.
		final int pos = items.size();
		items.add(item);
		ImageView icon = new ImageView(context);
		icon.setImageDrawable(item.getIcon());
		icon.setPadding(10, 10, 10, 10);
		icon.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (itemClickListener != null)
					itemClickListener.onItemClick(ActionPopup.this, pos, item.getActionId());
				window.dismiss();
			}
		});
		track.addView(icon);
	}

	public ActionPopupItem getItem(int pos) {
		// Throws IndexOutOfBoundsException for a position outside 0 to item count minus one.
		return items.get(pos);
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		itemClickListener = listener;
	}

	public void setOnDismissListener(OnDismissListener listener) {
		dismissListener = listener;
	}

	public void show(View anchor) {
		window.showAsDropDown(anchor);
	}
}
