package com.ralmedor.app.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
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
 * Contact rows with letter headers. Contacts must be sorted so that equal sortLetters and equal
 * names sit next to each other.
 */
public class ContactListAdapter extends BaseAdapter implements SectionIndexer {
	OnContactClickListener contactListener;
	private List contacts = null;
	private Context context;

	public ContactListAdapter(Context context, List contacts,
			OnContactClickListener itemListener) {
		this.context = context;
		this.contacts = contacts;
		this.contactListener = itemListener;
	}

	/**
	 * Swaps in a new list and asks the view to redraw.
	 */
	public void setContacts(List contacts) {
		this.contacts = contacts;
		notifyDataSetChanged();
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
		// The section is the char code of the first letter of sortLetters as stored, not
		// upper-cased.
		return ((ContactInfo) contacts.get(position)).getSortLetters().charAt(0);
	}

	/**
	 * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
	 */
	public int getPositionForSection(int section) {
		for (int i = 0; i < getCount(); i++) {
			ContactInfo contact = (ContactInfo) contacts.get(i);
			String sortLetters = contact.getSortLetters();
			char firstChar = sortLetters.toUpperCase().charAt(0);
			// Returns the first index whose upper-cased first letter equals the section, or -1 if
			// none does.
			if (firstChar == section) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ContactInfo mContent = (ContactInfo) contacts.get(position);
		ContactViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new ContactViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.contact_list_item, null);
			viewHolder.nameView = (TextView) convertView
					.findViewById(R.id.contact_name_view);
			viewHolder.letterHeader = (TextView) convertView
					.findViewById(R.id.letter_header);
			viewHolder.divider = convertView.findViewById(R.id.divider);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ContactViewHolder) convertView.getTag();
		}

		final ContactInfo user = (ContactInfo) contacts.get(position);
		final String sortLetters = user.getSortLetters();
		final String sectionOfPrevious = position > 0 ? ((ContactInfo) contacts
				.get(position - 1)).getSortLetters() : null;

		// A header shows on the first row and whenever sortLetters changes; otherwise only a
		// divider shows.
		if (sectionOfPrevious != null && sectionOfPrevious.equals(sortLetters)) {
			viewHolder.letterHeader.setVisibility(View.GONE);
			viewHolder.divider.setVisibility(View.VISIBLE);
		} else {
			viewHolder.letterHeader.setVisibility(View.VISIBLE);
			viewHolder.letterHeader.setText(mContent.getSortLetters());
			viewHolder.divider.setVisibility(View.GONE);
		}

		String name = user.getName();
		// setText also clears any phone suffix left over from the recycled row.
		viewHolder.nameView.setText(name);
		ContactInfo previous = position > 0 ? ((ContactInfo) contacts
				.get(position - 1)) : null;
		ContactInfo next = position < (contacts.size() - 1) ? ((ContactInfo) contacts
				.get(position + 1)) : null;
		// Only neighbouring rows are compared. Two adjacent "Li" rows become "Li(123)" and
		// "Li(456)", with the phone shown at 75% size.
		if ((previous != null && name.equals(previous.getName()))
				|| (next != null && name.equals(next.getName()))) {
			SpannableString phone = new SpannableString("("
					+ user.getPhone() + ")");
			final RelativeSizeSpan span = new RelativeSizeSpan(0.75f);
			phone.setSpan(span, 0, phone.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			viewHolder.nameView.append(phone);
		}
		viewHolder.nameView.setOnClickListener(new ContactClickListener(this, user));
		return convertView;
	}

	@Override
	public Object[] getSections() {
		return null;
	}
}
