package com.ralmedor.app.adapter;

import android.view.View;
import android.widget.TextView;

/**
 * Views of one invite row, cached in the row's tag for reuse.
 */
final class InviteViewHolder {
	TextView nameView;
	TextView phoneView;
	TextView inviteButton;
	TextView statusView;
	TextView letterHeader;
	View divider;
}
