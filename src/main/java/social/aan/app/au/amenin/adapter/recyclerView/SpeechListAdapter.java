/*
 * Lists speech clips in an endless-scrolling list built on RecyclerViewEndlessAdapter, which is
 * given the same item list and the load-more listener. Each row shows a title and summary, a
 * download icon for content type 1 clips not yet downloaded, and a progress bar while a download
 * runs. Tapping the icon hands the position to the DownloadListener; tapping the row opens the
 * local PDF for content type 1, or opens SpeechDetailsActivity with the clip's HTML and title for
 * other types.
 */
package social.aan.app.au.amenin.adapter.recyclerView;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import java.util.List;

import social.aan.app.au.amenin.adapter.RecyclerViewEndlessAdapter;
import social.aan.app.au.amenin.network.response.ClipModel;
import social.aan.app.au.amenin.utils.Tools;
import social.aan.app.au.amenin.views.activities.SpeechDetailsActivity;

public class SpeechListAdapter extends RecyclerViewEndlessAdapter {
	private Context context;

	private List<ClipModel> items;

	private DownloadListener downloadListener;

	public SpeechListAdapter(Context context, RecyclerView recyclerView, List<ClipModel> items,
							 OnLoadMoreListener onLoadMoreListener, SpeechListAdapter.DownloadListener downloadListener) {
		super(items, context, recyclerView, onLoadMoreListener);
		this.items = items;
		this.context = context;
		this.downloadListener = downloadListener;
	}

	class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		@BindView(R.id.tvTitle)
		AppCompatTextView tvTitle;

		@BindView(R.id.tvDescription)
		AppCompatTextView tvDescription;

		@BindView(R.id.downloadIv)
		ImageView downloadIv;

		@BindView(R.id.progress_bar)
		ProgressBar progressBar;

		public ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
			itemView.setOnClickListener(this);
			downloadIv.setOnClickListener(this);
		}

		@Override
		public void onClick(View view) {
			if (getAdapterPosition() == RecyclerView.NO_POSITION) return;


			// The row and the icon share this listener, so the view id tells which one was tapped.
			if (view.getId() ==  R.id.downloadIv){
				downloadListener.downloadFile(getAdapterPosition());
			}else{

				if (items.get(getAdapterPosition()).getContentType() == 1) {
					// If the PDF can't be opened, mark it as not downloaded so it can be fetched again
					boolean opened =
							Tools.openPdf(context, Tools.getPDFPath(context, items.get(getAdapterPosition()).getId()));
					if (!opened) {
						items.get(getAdapterPosition()).setDownloaded(0);
						notifyItemChanged(getAdapterPosition());
					}

				} else {
					// Clips of other types without HTML do nothing on tap.
					if (items.get(getAdapterPosition()).getHtml() == null) {
						return;
					}
					Intent intent = new Intent(context, SpeechDetailsActivity.class);
					intent.putExtra("html", items.get(getAdapterPosition()).getHtml());
					intent.putExtra("title", items.get(getAdapterPosition()).getTitle());
					context.startActivity(intent);
				}
			}
		}
	}

	@Override
	protected RecyclerView.ViewHolder mOnCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.item_list_speech, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// Only holders made by mOnCreateViewHolder are filled; any other holder type is left as
		// is.
		if (holder instanceof ViewHolder) {
			ViewHolder viewHolder = (ViewHolder) holder;
			viewHolder.tvTitle.setText(items.get(position).getTitle());
			viewHolder.tvDescription.setText(items.get(position).getSummary());

			// Downloaded value 0 means not on the device: content type 1 with downloaded 0 shows
			// the icon, while downloaded -1 hides the icon and shows the progress bar below
			// instead.
			if (items.get(position).getContentType() == 1 && items.get(position).getDownloaded() == 0) {
				viewHolder.downloadIv.setVisibility(View.VISIBLE);
			} else {
				viewHolder.downloadIv.setVisibility(View.GONE);
			}

			// -1 means a download is in progress
			if (items.get(position).getDownloaded() == -1) {
				viewHolder.progressBar.setVisibility(View.VISIBLE);
			} else {
				viewHolder.progressBar.setVisibility(View.GONE);
			}

		}
	}

	/**
	 * Receives the adapter position of a tapped download icon.
	 */
	public interface DownloadListener {
		void downloadFile(int position);
	}
}
