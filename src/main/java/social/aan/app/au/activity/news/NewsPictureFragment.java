package social.aan.app.au.activity.news;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.meetap.dev.R;

import social.aan.app.au.tools.Utils;

/**
 * One slider page: the news picture with its title and date. Tapping the picture opens the
 * article, as in the special content row.
 */
public class NewsPictureFragment extends Fragment {

    private static final String KEY_NEWS = "news";

    @BindView(R.id.item_image_view)
    AppCompatImageView item_image_view;
    @BindView(R.id.item_title)
    AppCompatTextView item_title;
    @BindView(R.id.tv_date)
    AppCompatTextView tv_date;

    public static NewsPictureFragment newInstance(News news) {
        NewsPictureFragment fragment = new NewsPictureFragment();
        Bundle args = new Bundle();
        args.putParcelable(KEY_NEWS, news);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news_picture, container, false);
        ButterKnife.bind(this, view);

        final News news = getArguments().getParcelable(KEY_NEWS);
        item_title.setText(news.getTitle());
        if (news.getDate() != null)
            tv_date.setText(news.getDate());
        Utils.setImage(item_image_view, news.getImg(), R.drawable.placeholder, R.drawable.placeholder, R.drawable.placeholder);
        item_image_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(NewsWebViewActivity.getIntent(getContext(), news.getLink()));
            }
        });
        return view;
    }
}
