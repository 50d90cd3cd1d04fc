/*
 * Holds an action id and an icon, which only code in this package, such as ActionPopup, reads
 * through the package-private getters.
 */
package com.ralvivio.ui.widget.popup;

import android.graphics.drawable.Drawable;

/**
 * One item of an ActionPopup: the id handed to the item listener and the icon shown for it.
 */
public class ActionPopupItem {
	private int actionId;
	private Drawable icon;
	private String title;

	public ActionPopupItem(int actionId, Drawable icon) {
		this.actionId = actionId;
		this.icon = icon;
	}

	int getActionId() {
		return actionId;
	}

	Drawable getIcon() {
		return icon;
	}

	/** The item's text; an item made from an icon alone has none. */
	public String getTitle() {
		return title;
	}
}
