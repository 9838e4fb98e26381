/*
 * Shows a list of MediaFile entries in a RecyclerView as one header row, one row per item and an
 * optional load-more footer, each item drawn as a grid cell or a list row depending on gridMode.
 * Positions are fixed: 0 is the header, 1 to n map to items 0 to n-1 through itemAt, and n+1 is
 * the footer. The header's display button toggles gridMode through ExpandToggleListener, which
 * changes both the view types and the span sizes from createSpanLayoutManager. The ListMode given
 * at construction picks only the header layout. Item clicks and the header's cancel button reach
 * the rest of the app as Otto bus events.
 */
package ky.beeline.amediateka.ui.adapter;

import android.content.Context;
import android.support.design.widget.CheckableImageButton;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.otto.Bus;
import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.util.List;
import java.util.Locale;

import ky.beeline.amediateka.R;
import ky.beeline.amediateka.model.MediaFile;
import ky.beeline.amediateka.event.OpenVideoEvent;
import ky.beeline.amediateka.util.StringUtils;
import ky.beeline.amediateka.util.ViewUtils;

public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View types returned by getItemViewType; the int value is what RecyclerView passes back to
     * onCreateViewHolder, and fromValue maps it back to a constant.
     */
    public enum ItemType {
        TYPE_UNDEFINED(0),
        TYPE_HEADER(1),
        TYPE_VIDEO_GRID(2),
        TYPE_VIDEO_LIST(3),
        TYPE_FOOTER(4);

        public final int value;

        ItemType(int value) {
            this.value = value;
        }

        /**
         * Linear search over the constants; an unknown value yields TYPE_UNDEFINED, which
         * onCreateViewHolder rejects with an exception.
         */
        public static ItemType fromValue(int value) {
            for (ItemType v : values()) {
                if (v.value == value) {
                    return v;
                }
            }
            return TYPE_UNDEFINED;
        }
    }

    interface ToggleCallback {
        void onToggleClick();
    }

    /**
     * Holds the header row; the bus field is package-visible because HeaderCancelListener posts on
     * it.
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        final Bus bus;
        private final CheckableImageButton checkButton;
        private final TextView titleView;
        private final ImageButton cancelButton;

        private HeaderViewHolder(View v,
                                 Bus bus,
                                 CheckableImageButton checkButton,
                                 TextView titleView,
                                 ImageButton cancelButton) {
            super(v);
            this.checkButton = checkButton;
            this.titleView = titleView;
            this.cancelButton = cancelButton;
            this.bus = bus;
        }

        /**
         * The three header layouts need not contain all of these ids; findViewById then returns
         * null, which bind checks for each view.
         */
        public static HeaderViewHolder create(View item, Bus bus) {
            CheckableImageButton checkButton = item.findViewById(R.id.displayButton);
            TextView title = item.findViewById(R.id.titleText);
            ImageButton cancelButton = item.findViewById(R.id.cancelButton);
            return new HeaderViewHolder(item, bus, checkButton, title, cancelButton);
        }

        /**
         * The display button shows as checked in list mode, that is when gridMode is false.
         * Listeners are replaced on every bind, so the callback from the latest bind is the one in
         * use.
         */
        void bind(boolean gridMode, String title, ToggleCallback callback) {
            if (checkButton != null) {
                checkButton.setChecked(!gridMode);
                checkButton.setOnClickListener(HeaderClickListener.create(callback));
            }
            if (titleView != null) {
                titleView.setText(title);
            }
            if (cancelButton != null) {
                cancelButton.setOnClickListener(HeaderCancelListener.create(this));
            }
        }
    }

    /**
     * Holds one grid cell; clicks are taken on the inner cell view rather than on the whole item
     * view.
     */
    static class GridItemViewHolder extends RecyclerView.ViewHolder {
        final Bus bus;

        private final View cell;
        private final ImageView cover;
        private final TextView title;
        private final TextView prop;
        private final TextView genre;
        private final TextView rating;
        private final View ratingContainer;

        private GridItemViewHolder(View v, Bus bus,
                                   View cell, ImageView cover,
                                   TextView title,
                                   TextView prop,
                                   TextView genre,
                                   TextView rating,
                                   View ratingContainer) {
            super(v);
            this.cell = cell;
            this.cover = cover;
            this.title = title;
            this.prop = prop;
            this.genre = genre;
            this.rating = rating;
            this.ratingContainer = ratingContainer;
            this.bus = bus;
        }

        // Invoked by the cell's click listener
        static void onItemClick(GridItemViewHolder holder, MediaFile item, View view) {
            holder.bus.post(new OpenVideoEvent(item.getId(), item.getName(), item.isChannel()));
        }

        /**
         * Picasso's fit waits for the cover to be measured and scales the image to it, and
         * centerCrop fills it without distortion. A new click forwarder is set on each bind, so a
         * recycled holder reports the item it currently shows.
         */
        public void bind(MediaFile item) {
            Picasso.with(cover.getContext())
                    .load(item.getLanguage())
                    .fit()
                    .centerCrop()
                    .into(cover);

            title.setText(item.getName());
            bindProp(item);
            bindGenre(item);
            bindRating(item);

            cell.setOnClickListener(ProgramClickForwarder.create(this, item));
        }

        /**
         * A zero width or bitrate puts null into the array instead of text; a width of 3 picks the
         * plural form for quantity 3 and also formats 3 into it.
         */
        private void bindProp(MediaFile item) {
            String prop = StringUtils.join(", ", new String[] {
                    item.getWidth() == 0 ? null : this.prop.getResources().getQuantityString(R.plurals.video_list_seasons, item.getWidth(), item.getWidth()),
                    item.getBitrate() == 0 ? null : this.prop.getResources().getString(R.string.duration_mask, item.getBitrate()),
            });

            this.prop.setText(prop);
            ViewUtils.setVisible(this.prop, TextUtils.isEmpty(prop));
        }

        private void bindRating(MediaFile item) {
            // The Russian locale uses a comma as decimal separator, so 7.5 is shown as 7,5 and 8
            // as 8,0.
            rating.setText(String.format(new Locale("ru"), "%.1f", item.getRatio()));
            ViewUtils.setVisible(ratingContainer, item.getRatio() < 0.001f);
        }

        private void bindGenre(MediaFile item) {
            // Height is passed as is, duration becomes null when it is zero, and the URL is passed
            // as is; the parts are joined with a comma and a space.
            String genre = StringUtils.join(", ", new Serializable[] {
                    item.getHeight(),
                    item.getDuration() == 0 ? null : item.getDuration(),
                    item.getUrl(),
            });

            this.genre.setText(genre);
            ViewUtils.setVisible(this.genre, TextUtils.isEmpty(genre));
        }

        /**
         * Finds each child view by id once, so bind does not search the layout again.
         */
        public static GridItemViewHolder create(View item, Bus bus) {
            View cell = item.findViewById(R.id.videoGridCell);
            ImageView cover = item.findViewById(R.id.videoCover);
            View ratingContainer = item.findViewById(R.id.ratingContainer);
            TextView title = item.findViewById(R.id.videoTitle);
            TextView prop = item.findViewById(R.id.videoProp);
            TextView genre = item.findViewById(R.id.videoGenre);
            TextView rating = item.findViewById(R.id.videoRating);

            return new GridItemViewHolder(item, bus, cell, cover, title, prop, genre, rating, ratingContainer);
        }
    }

    /**
     * Same fields and formatting as the grid holder, except there is no separate cell view: clicks
     * are taken on the whole item view, and the cover comes from getQuality instead of
     * getLanguage.
     */
    static class ListItemViewHolder extends RecyclerView.ViewHolder {
        final Bus bus;
        private final ImageView cover;
        private final TextView title;
        private final TextView prop;
        private final TextView genre;
        private final TextView rating;
        private final View ratingContainer;

        private ListItemViewHolder(View v, Bus bus,
                                   ImageView cover,
                                   TextView title,
                                   TextView prop,
                                   TextView genre,
                                   TextView rating,
                                   View ratingContainer) {
            super(v);
            this.cover = cover;
            this.title = title;
            this.prop = prop;
            this.genre = genre;
            this.rating = rating;
            this.ratingContainer = ratingContainer;
            this.bus = bus;
        }

        public static ListItemViewHolder create(View item, Bus bus) {
            ImageView cover = item.findViewById(R.id.videoCover);
            View ratingContainer = item.findViewById(R.id.ratingContainer);
            TextView title = item.findViewById(R.id.videoTitle);
            TextView prop = item.findViewById(R.id.videoProp);
            TextView genre = item.findViewById(R.id.videoGenre);
            TextView rating = item.findViewById(R.id.videoRating);

            return new ListItemViewHolder(item, bus, cover, title, prop, genre, rating, ratingContainer);
        }

        // Invoked by the item view's click listener
        static void onItemClick(ListItemViewHolder holder, MediaFile item, View view) {
            holder.bus.post(new OpenVideoEvent(item.getId(), item.getName(), item.isChannel()));
        }

        private void bindProp(MediaFile item) {
            String prop = StringUtils.join(", ", new String[] {
                    item.getWidth() == 0 ? null : this.prop.getResources().getQuantityString(R.plurals.video_list_seasons, item.getWidth(), item.getWidth()),
                    item.getBitrate() == 0 ? null : this.prop.getResources().getString(R.string.duration_mask, item.getBitrate()),
            });

            this.prop.setText(prop);
            ViewUtils.setVisible(this.prop, TextUtils.isEmpty(prop));
        }

        private void bindRating(MediaFile item) {
            rating.setText(String.format(new Locale("ru"), "%.1f", item.getRatio()));
            ViewUtils.setVisible(ratingContainer, item.getRatio() < 0.001f);
        }

        private void bindGenre(MediaFile item) {
            String genre = StringUtils.join(", ", new Serializable[] {
                    item.getHeight(),
                    item.getDuration() == 0 ? null : item.getDuration(),
                    item.getUrl(),
            });

            this.genre.setText(genre);
            ViewUtils.setVisible(this.genre, TextUtils.isEmpty(genre));
        }

        public void bind(MediaFile item) {
            Picasso.with(cover.getContext()).load(item.getQuality()).fit().centerCrop().into(cover);
            title.setText(item.getName());

            bindProp(item);
            bindGenre(item);
            bindRating(item);

            itemView.setOnClickListener(SeriesClickForwarder.create(this, item));
        }
    }

    /**
     * The footer row shows the load-more layout and has nothing to bind.
     */
    private static class FooterViewHolder extends RecyclerView.ViewHolder {
        private FooterViewHolder(View v) {
            super(v);
        }

        public static FooterViewHolder create(View item) {
            return new FooterViewHolder(item);
        }
    }

    /**
     * Fixed per adapter instance; headerLayoutId picks the SEARCH or SIMILAR header layout, and
     * GENERIC falls to the default one.
     */
    public enum ListMode {
        GENERIC,
        SEARCH,
        SIMILAR,
    }

    private final ListMode mode;
    private final Bus bus;

    private String title;
    /**
     * Package-visible so ExpandToggleListener can flip it; it starts true, so a new adapter shows
     * grid cells.
     */
    boolean gridMode;
    /**
     * When true, the footer position is left out of getItemCount, so it is never created or bound.
     */
    private boolean footerHidden;
    private List<MediaFile> items;

    /**
     * Subtracts one because position 0 is the header; position 1 gives the first item.
     */
    private MediaFile itemAt(int pos) {
        return items.get(pos - 1);
    }

    private int headerLayoutId() {
        int layoutId;
        switch (mode) {
            case SEARCH:
                layoutId = R.layout.video_header_search;
                break;
            case SIMILAR:
                layoutId = R.layout.video_header_similar;
                break;
            default:
                layoutId = R.layout.video_header_amediateka;
                break;
        }
        return layoutId;
    }

    public VideoAdapter(Bus bus, List<MediaFile> items, ListMode mode) {
        this.items = items;
        this.bus = bus;
        this.mode = mode;
        this.gridMode = true;
    }

    /**
     * The header and footer span every column, and so does each item in list mode; in grid mode an
     * item takes one column. With a column count of 3 and 10 items, positions 1 to 3 share the
     * first row and position 11, the footer, has a row of its own. The lookup reads gridMode and
     * items at layout time, so it follows later toggles.
     */
    public GridLayoutManager createSpanLayoutManager(Context context) {
        final int spanCount = context.getResources().getInteger(R.integer.video_column_count);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, spanCount);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return position == 0
                        || position == items.size() + 1
                        || !gridMode ? spanCount : 1;
            }
        });
        return gridLayoutManager;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setItems(List<MediaFile> items) {
        this.items = items;
    }

    public void setFooterHidden(boolean hidden) {
        footerHidden = hidden;
    }

    public boolean isFooterHidden() {
        return footerHidden;
    }

    @Override
    public int getItemCount() {
        // Header plus items plus the footer unless hidden: 10 items with the footer shown give 12
        // positions, 0 to 11.
        int count = 1 + items.size();
        count += footerHidden ? 0 : 1;
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // A hidden footer's position lies beyond getItemCount, so the footer type is only returned
        // while the footer is counted.
        return position == 0 ?
                ItemType.TYPE_HEADER.value :
            position == items.size() + 1 ?
                ItemType.TYPE_FOOTER.value :
                gridMode ?
                        ItemType.TYPE_VIDEO_GRID.value :
                        ItemType.TYPE_VIDEO_LIST.value;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch goes by holder class; a footer holder matches no branch and is left as
        // inflated. The header gets a new ExpandToggleListener tied to this adapter on every bind.
        if (holder instanceof GridItemViewHolder) {
            ((GridItemViewHolder) holder).bind(itemAt(position));
        } else if (holder instanceof ListItemViewHolder) {
            ((ListItemViewHolder)holder).bind(itemAt(position));
        } else if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder)holder).bind(gridMode, title, ExpandToggleListener.create(this));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final Context context = parent.getContext();
        RecyclerView.ViewHolder holder;
        // Each layout is inflated with attachToRoot false because RecyclerView adds the view
        // itself; the header layout depends on the adapter's mode.
        switch (ItemType.fromValue(viewType)) {
            case TYPE_HEADER:
                holder = HeaderViewHolder.create(LayoutInflater.from(context).inflate(headerLayoutId(), parent, false), bus);
                break;
            case TYPE_VIDEO_GRID:
                holder = GridItemViewHolder.create(LayoutInflater.from(context).inflate(R.layout.video_grid_item, parent, false), bus);
                break;
            case TYPE_VIDEO_LIST:
                holder = ListItemViewHolder.create(LayoutInflater.from(context).inflate(R.layout.video_list_item, parent, false), bus);
                break;
            case TYPE_FOOTER:
                holder = FooterViewHolder.create(LayoutInflater.from(context).inflate(R.layout.video_footer_loadmore, parent, false));
                break;
            default:
                throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
        }
        return holder;
    }
}
