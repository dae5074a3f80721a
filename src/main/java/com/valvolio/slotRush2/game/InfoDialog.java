/*
 * Shows MessageRecords one at a time in a dialog built from the about layout. onCreate looks up
 * the views, sizes the scroll view to the height given at construction, wires PrevClickListener,
 * NextClickListener and CloseClickListener, then calls showItem. The paging listeners change the
 * package-visible index and call showItem again, which fills title, text and an optional clickable
 * link and hides whichever paging button would lead past either end. count is taken once, in the
 * constructor, from the list's size.
 */
package com.valvolio.slotRush2.game;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.valvolio.slotRush2.R;
import com.valvolio.slotRush2.model.MessageRecord;

import java.util.ArrayList;

/**
 * Pages through MessageRecords one at a time using previous and next buttons. index is kept within
 * 0..count-1.
 */
public class InfoDialog extends Dialog {

	private Button nextButton;
	private Button prevButton;
	private TextView linkView;
	private TextView titleView;
	private TextView descriptionView;
	private ArrayList<MessageRecord> items;

	/**
	 * index, count and context are package-visible so the click listeners can read and change
	 * them.
	 */
	int index = 0;
	Context context;
	int count = 0;
	private int height;

	public InfoDialog(Activity aContext, int aTheme,
			ArrayList<MessageRecord> aItems, int aHeight) {
		super(aContext, aTheme);
		this.context = aContext;
		this.items = aItems;
		this.count = aItems.size();
		this.height = aHeight;
	}

	/**
	 * Needs onCreate to have run, since the paging buttons are used without null checks, and needs
	 * index within 0..count-1, or items.get throws.
	 */
	final void showItem() {
		MessageRecord currentItem = this.items.get(this.index);

		if (this.titleView != null) {
			this.titleView.setText(currentItem.getTitle());
		}

		if (this.descriptionView != null) {
			this.descriptionView.setText(currentItem.getText());
		}

		// Only the URL part gets the LinkSpan, from the prefix length to the end; e.g. a
		// 10-character prefix and a 20-character URL give a span over 10..30.
		if (this.linkView != null && !TextUtils.isEmpty(currentItem.getLink())) {
			String linkPrefix = this.context.getString(R.string.for_more_text);
			String itemUrl = currentItem.getLink();

			this.linkView.setLinksClickable(true);
			this.linkView.setMovementMethod(LinkMovementMethod.getInstance());
			SpannableString linkedText = new SpannableString(linkPrefix
					+ itemUrl);
			linkedText.setSpan(new LinkSpan(this,
					itemUrl), linkPrefix.length(),
					linkedText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			this.linkView.setText(linkedText);
		} else {
			// Clears any link text left over from the previously shown item.
			this.linkView.setText("");
		}

		if (this.index == 0) {
			this.prevButton.setVisibility(View.GONE);
		} else {
			this.prevButton.setVisibility(View.VISIBLE);
		}

		// With a single item, index 0 is both first and last, so both paging buttons end up
		// hidden.
		if (this.index == this.count - 1) {
			this.nextButton.setVisibility(View.GONE);
		} else {
			this.nextButton.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
		this.descriptionView = (TextView) findViewById(R.id.dialog_text);
		this.titleView = (TextView) findViewById(R.id.dialog_title);
		this.linkView = (TextView) findViewById(R.id.dialog_link);
		this.prevButton = (Button) findViewById(R.id.playnext);
		ScrollView scrollView = (ScrollView) findViewById(R.id.scroll_view);
		// The cast requires the scroll view's parent in the about layout to be a RelativeLayout.
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) scrollView.getLayoutParams();
		layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
		layoutParams.height = this.height;
		scrollView.setLayoutParams(layoutParams);
		this.prevButton.setOnClickListener(new PrevClickListener(this));
		this.nextButton = (Button) findViewById(R.id.playokay);
		this.nextButton.setOnClickListener(new NextClickListener(this));
		Button closeButton = (Button) findViewById(R.id.playcancel);
		closeButton.setOnClickListener(new CloseClickListener(this));

		// An empty list dismisses the dialog before showItem, which would otherwise fail on
		// items.get(0).
		if (this.count == 0) {
			dismiss();
			return;
		} else if (this.count == 1) {
			this.prevButton.setVisibility(View.GONE);
			this.nextButton.setVisibility(View.GONE);
		}

		showItem();
	}
}
