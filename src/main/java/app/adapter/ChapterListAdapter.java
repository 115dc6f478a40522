/*
 * Feeds a RecyclerView with a chapter list that has one header row at position 0 and one footer
 * row at the last position, so chapter rows sit at positions 1..n and read chapters[position - 1].
 * getItemViewType picks the row kind from the position, and onCreateViewHolder inflates the
 * matching layout. onBindViewHolder then fills the row: the header through HeaderViewHolder.bind
 * with the bonus info and hasMore, the footer with styled text, click listeners and an optional
 * banner, and chapter rows with title, subtitle or note, button and a tap handler. No tap is acted
 * on here; each is posted to the default EventBus as a MenuActionEvent code or an
 * EpisodeOpenEvent.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.event.EpisodeOpenEvent;
import app.event.MenuActionEvent;
import app.holder.HeaderViewHolder;
import app.model.PremiumLoginBonus;
import app.calraro.support.AsyncImageItem;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import jp.co.syvovan.calraro.R;
import jp.co.syvovan.calraro.view.AsyncImageView;

import org.joda.time.DateTime;

public class ChapterListAdapter extends RecyclerView.Adapter{
	/**
	 * Row kind codes returned by getItemViewType and switched on in onCreateViewHolder; any code
	 * other than header or footer gets the chapter layout.
	 */
	final int TYPE_ITEM = 0;
	final int TYPE_FOOTER = 1;
	final int TYPE_HEADER = 2;
	final int columnSpan = 1;
	final int rowSpan = 1;
	private List<ChapterItem> chapters;
	private final PremiumLoginBonus headerInfo;
	private Context context;
	/**
	 * Passed to the header's bind each time the header row is bound, so a change shows only after
	 * the header is rebound.
	 */
	public boolean hasMore;
	private boolean showBanner;
	private String bannerUrl;

	public ChapterListAdapter(Context c, List<ChapterItem> chapters, boolean hasMore, PremiumLoginBonus setting, boolean showBanner,String bannerUrl){
		this.context = c;
		this.chapters = chapters;
		this.hasMore = hasMore;
		this.showBanner = showBanner;
		this.bannerUrl = bannerUrl;
		this.headerInfo = setting;
	}

	@Override
	public int getItemCount(){
		// Two extra rows frame the chapters, for example 3 chapters give 5 rows with the footer at
		// position 4; an empty list still gives a header and a footer.
		return this.chapters.size() + 2;
	}

	@Override
	public int getItemViewType(int position){
		// The footer test comes first, so with an empty list position 1 is the footer and position
		// 0 the header.
		if(position  == (this.chapters.size() +1) ){
			return TYPE_FOOTER;
		}else
			if(position == 0){
				return TYPE_HEADER;
			}

		return TYPE_ITEM;
	}


	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position){



		// The header is recognised by holder type rather than by position, which relies on
		// onCreateViewHolder returning a HeaderViewHolder only for the header type.
		if (holder instanceof HeaderViewHolder) {
			((HeaderViewHolder) holder).bind(this.headerInfo, this.hasMore);
		} else {
		if(position == (this.chapters.size() +1)){

			// All seven footer views share one listener, which tells them apart by view id.
			ChapterViewHolder vh = (ChapterViewHolder) holder;
			vh.linkTop.setOnClickListener(this.footerClickListener);
			vh.linkMiddle.setOnClickListener(this.footerClickListener);
			vh.linkLeft.setOnClickListener(this.footerClickListener);
			vh.linkRight.setOnClickListener(this.footerClickListener);
			vh.bannerImage.setOnClickListener(this.footerClickListener);
			vh.shareButton.setOnClickListener(this.footerClickListener);
			vh.footerNote.setOnClickListener(this.footerClickListener);
			final String endline = context.getString(R.string.chapter_endline_text_1);
			SpannableString endlineSpan = new SpannableString(endline);
			ClickableSpan linkClick = new ClickableSpan(){
				@Override
				public void onClick(View widget){
					EventBus.getDefault().post(new MenuActionEvent(6));
				}
			};

			// the link covers the first occurrence of the link text inside the end line
			int linkStart = endline.indexOf(this.context.getString(R.string.site_alta));
			// The end is the start plus the link text length, for example link text of length 4
			// found at index 10 gives the range 10..14, end exclusive.
			int linkEnd = this.context.getString(R.string.site_alta).length() + linkStart;
			endlineSpan.setSpan(linkClick, linkStart, linkEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			endlineSpan.setSpan(new UnderlineSpan(), linkStart, linkEnd, 0);
			endlineSpan.setSpan(new ForegroundColorSpan(
				ContextCompat.getColor(
					this.context,
					R.color.colorPrimary
				)
			), linkStart, linkEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			vh.linkText.setText(endlineSpan);
			// Without LinkMovementMethod the ClickableSpan would be drawn but would not receive
			// taps.
			vh.linkText.setMovementMethod(LinkMovementMethod.getInstance());

			final String noteText = this.context.getString(R.string.episode_notes);
			SpannableString note = new SpannableString(noteText);
			// Styling starts at index 1, so the first character stays plain; for a note text of
			// length 8 the styled range is 1..8.
			note.setSpan(new UnderlineSpan(), 1, noteText.length(), 0);
			note.setSpan(new ForegroundColorSpan(
				ContextCompat.getColor(
					this.context,
					R.color.colorPrimary
				)
			), 1, noteText.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			vh.footerNote.setText(note);

			// Visibility is set in both branches so a recycled footer does not keep the previous
			// banner state; GONE also frees the banner's space.
			if(this.showBanner) {
				vh.bannerImage.setVisibility(View.VISIBLE);
				vh.bannerImage.setSource(new AsyncImageItem(this.context,this.bannerUrl, null));
			}else{
				vh.bannerImage.setVisibility(View.GONE);
			}


		} else{
			ChapterViewHolder vh = (ChapterViewHolder) holder;
			// Subtract one because the header occupies position 0.
			final ChapterItem chapter = this.chapters.get(position - 1);


			// A null title leaves whatever text the recycled view showed before.
			if (chapter.getTitle() != null) {
				vh.title.setText(chapter.getTitle());
			}
			int idx = chapter.getTitle() != null ? chapter.getTitle().length() : 0;
			int x = chapter.getTitle() != null ? chapter.getTitle().lastIndexOf("1回のみ）") : -1;

			// True only when the title ends with the marker text: the marker is 5 characters, so a
			// last occurrence exactly 5 from the end, for example at index 7 in a 12-character
			// title, means nothing follows it. Such rows show the subtitle string in the note view
			// and hide the subtitle view; all other rows do the reverse.
			if(chapter.getTitle() != null && chapter.getTitle().lastIndexOf("1回のみ）") != -1 && chapter.getTitle().length() - chapter.getTitle().lastIndexOf("1回のみ）") == 5) {
				vh.subtitle.setVisibility(View.GONE);
				if (chapter.getSubtitle() != null) {
					vh.note.setText(chapter.getSubtitle());
				}
				// A null or empty subtitle hides the view, and both visibilities are set on every
				// bind so recycled rows start clean.
				if(chapter.getSubtitle() == null || chapter.getSubtitle().isEmpty()){
					vh.note.setVisibility(View.GONE);
				}else{
					vh.note.setVisibility(View.VISIBLE);
				}
			}else{
				vh.note.setVisibility(View.GONE);
				if (chapter.getSubtitle() != null) {
					vh.subtitle.setText(chapter.getSubtitle());
				}
				if(chapter.getSubtitle() == null || chapter.getSubtitle().isEmpty()){
					vh.subtitle.setVisibility(View.GONE);
				}else{
					vh.subtitle.setVisibility(View.VISIBLE);
				}
			}
			if (chapter.getButtonText() != null) {
				vh.button.setText(chapter.getButtonText());
			}

			Context context = vh.itemView.getContext();
			Drawable buttonDrawable = ContextCompat.getDrawable(context, R.drawable.state_list_drawable_chapter);
			// The button background is reset on every bind from the state list drawable.
			vh.button.setBackground(buttonDrawable);

			vh.itemView.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View v){
					// An empty link posts MenuActionEvent(8) instead of opening the episode;
					// getLink must not return null here.
					if(chapter.getLink().isEmpty()) {
						EventBus.getDefault().post(new MenuActionEvent(8));
						return;
					}

					EventBus.getDefault().post(new EpisodeOpenEvent(chapter));
				}
			});
		}
	}
	}


	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type){

		View view;
		// Each row kind gets its own layout; the footer and chapter rows share ChapterViewHolder.
		switch(type){

			case TYPE_HEADER:

				view = LayoutInflater
					.from(parent.getContext())
					.inflate(R.layout.recycler_list_item_header, parent, false);
				return new HeaderViewHolder(view);

			case TYPE_FOOTER:

				view = LayoutInflater
					.from(parent.getContext())
					.inflate(R.layout.chapter_item_footer, parent, false);
				return new ChapterViewHolder(view);

			default:
				view = LayoutInflater
					.from(parent.getContext())
					.inflate(R.layout.chapter_list_item, parent, false);
				return new ChapterViewHolder(view);
		}

	}


	/**
	 * Shared by the footer views: the banner id is handled before the switch, the other ids map to
	 * fixed MenuActionEvent codes, and an unknown id posts nothing. The share button posts the
	 * same code as the end-line link span.
	 */
	View.OnClickListener footerClickListener = new View.OnClickListener(){

		public void onClick(View v){

			if(v.getId() == R.id.banner_image) {
				EventBus.getDefault().post(new MenuActionEvent(9));
				return;
			}
			switch (v.getId()){
				case R.id.footer_note:
					EventBus.getDefault().post(new MenuActionEvent(7));
					break;
				case R.id.link_top:
					EventBus.getDefault().post(new MenuActionEvent(2));
					break;
				case R.id.link_right:
					EventBus.getDefault().post(new MenuActionEvent(5));
					break;
				case R.id.link_left:
					EventBus.getDefault().post(new MenuActionEvent(4));
					break;
				case R.id.share_button:
					EventBus.getDefault().post(new MenuActionEvent(6));
					break;
				case R.id.link_middle:
					EventBus.getDefault().post(new MenuActionEvent(3));
					break;
				default:
					return;
			}

		}
	};

	/**
	 * Serves both the footer and chapter layouts, so a field whose id is missing from the inflated
	 * layout stays null; each bind path in onBindViewHolder uses only the views of its own layout.
	 */
	public static class ChapterViewHolder extends RecyclerView.ViewHolder{

		public RelativeLayout container;
		public TextView title;
		public TextView subtitle;
		public TextView note;
		public TextView button;
		public TextView linkText;
		public TextView linkTop;
		public TextView linkMiddle;
		public TextView linkRight;
		public TextView linkLeft;
		public AsyncImageView bannerImage;
		public TextView shareButton;
		public TextView footerNote;


		public ChapterViewHolder(View itemView){
			super(itemView);
			this.container = (RelativeLayout) itemView.findViewById(R.id.container);
			this.title = (TextView) itemView.findViewById(R.id.chapter_list_item_title);
			this.subtitle = (TextView) itemView.findViewById(R.id.chapter_list_item_subtitle);
			this.note = (TextView) itemView.findViewById(R.id.chapter_list_item_note);
			this.button = (TextView) itemView.findViewById(R.id.chapter_item_button);
			this.shareButton = (TextView) itemView.findViewById(R.id.share_button);
			this.linkText = (TextView) itemView.findViewById(R.id.link_text);
			this.linkTop = (TextView) itemView.findViewById(R.id.link_top);
			this.linkMiddle = (TextView) itemView.findViewById(R.id.link_middle);
			this.linkLeft = (TextView) itemView.findViewById(R.id.link_left);
			this.linkRight = (TextView) itemView.findViewById(R.id.link_right);
			this.bannerImage = (AsyncImageView) itemView.findViewById(R.id.banner_image);
			this.footerNote = (TextView) itemView.findViewById(R.id.footer_note);
		}

	}

	/**
	 * Plain data holder read by onBindViewHolder through its getters; count has a setter but no
	 * getter.
	 */
	public static class ChapterItem{
		private String title;
		private String subtitle;
		private int count;
		private String note;
		private String link;
		private String buttonText;
		private DateTime publishedAt;
		private DateTime updatedAt;

		public String getSubtitle(){
			return this.subtitle;
		}

		public String getNote(){
			return this.note;
		}

		public DateTime getUpdatedAt(){
			return this.updatedAt;
		}

		public String getLink(){
			return this.link;
		}

		public String getButtonText(){
			return this.buttonText;
		}

		public DateTime getPublishedAt(){
			return this.publishedAt;
		}

		public String getTitle(){
			return this.title;
		}

		public void setSubtitle(String data){
			this.subtitle = data;
		}

		public void setNote(String data){
			this.note = data;
		}
		public void setUpdatedAt(DateTime data){
			this.updatedAt = data;
		}

		public void setLink(String data){
			this.link = data;
		}

		public void setButtonText(String data){
			this.buttonText = data;
		}

		public void setPublishedAt(DateTime data){
			this.publishedAt = data;
		}

		public void setCount(int data){
			this.count = data;
		}

		public void setTitle(String data){
			this.title = data;
		}
	}
}
