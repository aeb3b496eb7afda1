/*
 * Keeps a RecyclerView feed whose rows each hold either a Content or a NativeAd, and places up to
 * five ads between the content at spaced positions. addContents appends content, setContents
 * rebuilds every row and re-inserts the stored ads, addAd stores one new ad and inserts it, and
 * removeAds strips all ads. getItemViewType chooses the row type from whether the content is null,
 * and that type drives both onCreateViewHolder and onBindViewHolder. The ads list outlives the
 * rows so that stored ads survive a rebuild, and the RecyclerView captured on attach is used only
 * for scrolling back to the top.
 */
package app.feed.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.HomeViewModel;
import com.albezo.redsea.R;

import com.albezo.common.view.NativeAdView;
import com.albezo.model.Content;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import databinding.ItemContentBinding;

import com.google.common.collect.ImmutableList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Gap between ads; setContents places the i-th stored ad at index i*5 of the growing list, so
     * with enough content the first three ads land at 0, 5 and 10.
     */
    private static final int AD_SPACING = 5;
    /**
     * Content rows use view type 0, so only rows with null content get this type.
     */
    private static final int TYPE_AD = 1;

    private final HomeViewModel viewModel;

    /**
     * Rows in display order; every row built here sets exactly one of content or ad.
     */
    private final ArrayList<FeedItem> items = new ArrayList<>();
    /**
     * Ads in arrival order, capped at five by addAd, so that setContents can place them again
     * after clearing the rows.
     */
    private final ArrayList<NativeAd> ads = new ArrayList<>();
    private RecyclerView recyclerView;

    /**
     * One feed row; equals and hashCode compare both fields, and removeAds relies on this when it
     * removes an ad row by value.
     */
    public static final class FeedItem {
        private final Content content;
        private final NativeAd ad;

        public FeedItem(Content content, NativeAd ad) {
            this.content = content;
            this.ad = ad;
        }

        public NativeAd getAd() {
            return ad;
        }

        public Content getContent() {
            return this.content;
        }

        @Override
        public boolean equals(final Object o) {
            if (this == o) return true;
            if (!(o instanceof FeedItem)) return false;
            final FeedItem other = (FeedItem) o;
            if (!Objects.equals(this.content, other.content)) return false;
            if (!Objects.equals(this.ad, other.ad)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            final int PRIME = 31;
            int result = 0;
            result = (result * PRIME) + ((this.content == null) ? 0 : this.content.hashCode());
            result = (result * PRIME) + ((this.ad == null) ? 0 : this.ad.hashCode());
            return result;
        }

        @NotNull
        @Override
        public String toString() {
            return "Data(item=" + this.content + ", ad=" + this.ad + ")";
        }
    }

    public FeedAdapter(final HomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    private FeedItem getItem(int position) {
        return items.get(position);
    }

    // Position for the newest ad: the more ads there are, the further down it goes.
    private int computeAdSpacing() {
        // Only called right after addAd appends, so the size is at least 1: the second ad gives 5,
        // and the fifth gives 20.
        switch (ads.size()) {
            case 1:
                return 0;
            case 2:
                return AD_SPACING;
            case 3:
                return AD_SPACING * 2;
            case 4:
                return AD_SPACING * 3;
            default:
                return AD_SPACING * 4;
        }
    }

    public void addContents(@Nullable final List<Content> newContents) {
        if (newContents == null) return;

        // The old count is the first new index, so the range notified covers exactly the rows
        // appended at the end.
        final int start = getItemCount();
        for (final Content content : newContents) {
            items.add(new FeedItem(content, null));
        }
        notifyItemRangeInserted(start, newContents.size());
    }

    public void removeAds() {
        // Loops over a copy because removing from items while iterating over it would throw
        // ConcurrentModificationException.
        for (final FeedItem item : ImmutableList.copyOf(items)) {
            if (item.getAd() != null) {
                items.remove(item);
            }
        }
        // Cleared too, or the next setContents would place the removed ads again.
        ads.clear();
        notifyDataSetChanged();
    }

    public void setContents(@Nullable final List<Content> contents) {
        if (contents == null) return;

        items.clear();
        for (final Content content : contents) {
            items.add(new FeedItem(content, null));
        }

        int index = 0;
        for (final NativeAd ad : ads) {
            // Clamped to the last content index. For example, with 3 contents and 3 ads the
            // positions are 0, min(2,5)=2 and min(2,10)=2.
            final int position = Math.min(contents.size() - 1, index * AD_SPACING);
            // An empty feed takes no ads, as in addAd.
            if (position < 0) break;
            items.add(position, new FeedItem(null, ad));
            index++;
        }

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(final int position) {
        // A null content marks an ad row.
        return (getItem(position).getContent() != null) ? 0 : TYPE_AD;
    }

    @Override
    public void onAttachedToRecyclerView(@NotNull final RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The cast matches the holder that onCreateViewHolder built for the same view type.
        if (getItemViewType(position) == TYPE_AD)
            ((AdViewHolder) holder).bind(getItem(position));
        else ((ContentViewHolder) holder).bind(getItem(position), viewModel);
    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull final ViewGroup parent, final int type) {
        if (type == TYPE_AD) {
            // Ad rows are built in code rather than inflated from a layout.
            final NativeAdView adView = new NativeAdView(parent.getContext(), null);
            return new AdViewHolder(adView);
        }

        // attachToRoot is false because the RecyclerView attaches the row itself.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_content, parent, false);
        return new ContentViewHolder(view);
    }

    public void addAd(@NotNull final NativeAd ad) {
        // An ad is dropped, and not kept for later, when five are already stored or the feed has
        // no rows.
        if (ads.size() < 5 && getItemCount() > 0) {
            ads.add(ad);
            // Clamped to the last row. For example, with 3 rows the second ad gets min(2,5)=2.
            final int position = Math.min(items.size() - 1, computeAdSpacing());
            items.add(position, new FeedItem(null, ad));
            notifyItemInserted(position);
            // An ad inserted at 0 goes above the current first row, so the list is pulled back to
            // show it.
            if (position == 0) scrollToTop();
        }
    }

    private void scrollToTop() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Scrolls only when the first row is already the first one visible, so a user who has
        // scrolled down is not moved.
        if (layoutManager != null && layoutManager.findFirstVisibleItemPosition() == 0) {
            layoutManager.scrollToPosition(0);
        }
    }

    public final class AdViewHolder extends RecyclerView.ViewHolder {

        public AdViewHolder(@NotNull final NativeAdView itemView) {
            super(itemView);
        }

        public void bind(@NotNull final FeedItem data) {
            final NativeAd ad = data.getAd();
            if (ad == null) return;

            ((NativeAdView) itemView).setData(ad);
        }
    }

    public final class ContentViewHolder extends RecyclerView.ViewHolder {
        private final ItemContentBinding binding;

        public ContentViewHolder(@NotNull final View parent) {
            super(parent);
            binding = ItemContentBinding.bind(parent);
        }

        public void bind(@NotNull final FeedItem data, @NotNull final HomeViewModel viewModel) {
            // Gives the layout both the row's content and the view model it binds against.
            binding.setItem(data.getContent());
            binding.setViewModel(viewModel);
        }
    }
}
