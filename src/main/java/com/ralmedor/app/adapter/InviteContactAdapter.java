package com.ralmedor.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.ralmedor.app.R;
import com.ralmedor.app.model.ContactInfo;

import java.util.List;

/**
 * Contact rows with letter headers. Contacts must be sorted so equal sortLetters are adjacent,
 * because headers compare only with the previous row.
 */
public class InviteContactAdapter extends BaseAdapter implements SectionIndexer {
	OnInviteListener inviteListener;
	private List contacts = null;
	private Context context;

	public InviteContactAdapter(Context context, List contacts,
			OnInviteListener inviteListener) {
		this.context = context;
		this.contacts = contacts;
		this.inviteListener = inviteListener;
	}

	@Override
	public int getCount() {
		return contacts.size();
	}

	@Override
	public Object getItem(int position) {
		return contacts.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * 根据ListView的当前位置获取分类的首字母的Char ascii值
	 */
	public int getSectionForPosition(int position) {
		// The section is a char code: "好友" maps to '友', and anything else maps to its first
		// character, not upper-cased.
		String sortLetters = ((ContactInfo) contacts.get(position)).getSortLetters();
		return "好友".equals(sortLetters) ? "友".charAt(0) : sortLetters.charAt(
				0);
	}

	/**
	 * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
	 */
	public int getPositionForSection(int section) {
		// The "↑" section jumps to the top. A section that no contact matches gives -1.
		if ("↑".charAt(0) == section) {
			return 0;
		}
		for (int i = 0; i < getCount(); i++) {
			ContactInfo contact = (ContactInfo) contacts.get(i);
			String sortLetters = contact.getSortLetters();
			if ("好友".equals(sortLetters)) {
				sortLetters = "友";
			}
			// Compared upper-cased, so lower-case sortLetters still match an upper-case section.
			char firstChar = sortLetters.toUpperCase().charAt(0);
			if (firstChar == section) {
				return i + 1;
			}
		}
		return -1;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ContactInfo mContent = (ContactInfo) contacts.get(position);
		InviteViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new InviteViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.invite_list_item, null);
			viewHolder.nameView = (TextView) convertView
					.findViewById(R.id.contact_name_view);
			viewHolder.phoneView = (TextView) convertView
					.findViewById(R.id.contact_phone_view);
			viewHolder.inviteButton = (TextView) convertView
					.findViewById(R.id.invite_button);
			viewHolder.statusView = (TextView) convertView
					.findViewById(R.id.invite_status);
			viewHolder.letterHeader = (TextView) convertView
					.findViewById(R.id.letter_header);
			viewHolder.divider = convertView.findViewById(R.id.divider);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (InviteViewHolder) convertView.getTag();
		}

		final ContactInfo user = (ContactInfo) contacts.get(position);
		final String sortLetters = user.getSortLetters();
		final String sectionOfPrevious = position > 0 ? ((ContactInfo) contacts
				.get(position - 1)).getSortLetters() : null;

		// A header shows on the first row and whenever sortLetters changes; otherwise only a
		// divider shows. Both views are set every time because rows are recycled.
		if (sectionOfPrevious != null && sectionOfPrevious.equals(sortLetters)) {
			viewHolder.letterHeader.setVisibility(View.GONE);
			viewHolder.divider.setVisibility(View.VISIBLE);
		} else {
			viewHolder.letterHeader.setVisibility(View.VISIBLE);
			viewHolder.letterHeader.setText(mContent.getSortLetters());
			viewHolder.divider.setVisibility(View.GONE);
		}

		viewHolder.nameView.setText(user.getName());
		viewHolder.phoneView.setText(user.getPhone());
		// A null or empty userId shows the invite button; otherwise the status label takes its
		// place.
		if (TextUtils.isEmpty(user.getUserId())) {
			viewHolder.inviteButton.setVisibility(View.VISIBLE);
			viewHolder.statusView.setVisibility(View.INVISIBLE);
			viewHolder.inviteButton.setOnClickListener(new InviteClickListener(
					this, user));
		} else {
			viewHolder.inviteButton.setVisibility(View.INVISIBLE);
			viewHolder.statusView.setVisibility(View.VISIBLE);
		}
		return convertView;
	}

	@Override
	public Object[] getSections() {
		return null;
	}
}
