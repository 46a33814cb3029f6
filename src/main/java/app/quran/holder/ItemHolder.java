/*
 * Binds a mushaf page either as a drawn bitmap or, in the alternate layout, as the shared list of
 * aya rows. bind first runs bindBase, which sets readerState and the page's ayas, and only then
 * picks a branch, because both branches read that state. drawPage paints the page drawable at half
 * the design size. It then walks the page's AyaRectangle rows and tints the marked aya and the
 * last-read aya with translucent rectangles at the same scale. Taps on the image go to the reader
 * fragment found through readerCallbacks.
 */
package app.quran.holder;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import app.ui.binding.ContentBinding;
import app.quran.data.AyaRepository;
import app.quran.model.Aya2;
import app.quran.model.Page;
import app.quran.prefs.AppSettings;
import app.quran.prefs.QuranUtils;
import app.ui.adapter.ItemAdapter;
import islamic.apps923.quaran_ayat.R;
import islamic.apps923.quaran_ayat.model.bean.MarkType;
import islamic.apps923.quaran_ayat.model.local.Database.Static.PositionsDb;
import islamic.apps923.quaran_ayat.ui.custom_views.QuranImageView;

/**
 * One page of the image reader (display type "4"): the page image (drawable pageNNN) with the
 * last-read aya and the jump or player mark drawn over it from the AyaRectangle positions, which
 * are given on the design size. The alternate layout shows the page's ayas as rows instead.
 */
public class ItemHolder extends BaseHolder {
    ContentBinding binding;
    QuranImageView imageView;

    public ItemHolder(Context context, View itemView) {
        super(context, itemView);
        binding = ContentBinding.bind(itemView);
        // The image is found by the id that createView gives it, so a holder must be built on a
        // view from createView or imageView is null.
        imageView = itemView.findViewById(R.id.aya_text);
    }

    /**
     * The text reader's page with the page image on top.
     */
    public static View createView(Context context, ViewGroup parent) {
        // The image is added after inflating, so it sits above the content layout's own children
        // in the FrameLayout.
        FrameLayout view = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.content, parent, false);
        QuranImageView image = new QuranImageView(context);
        image.setId(R.id.aya_text);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        view.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    public void bind(Object item, int position, ItemAdapter adapter) {
        Page page = (Page) item;
        binding.scrollView.setVisibility(View.GONE);
        binding.jumpButton.setVisibility(View.GONE);
        // Must run before readerState is read below; it also replaces the holder's ayas with this
        // page's ayas.
        bindBase(item, position, adapter, binding.recyclerView, binding.contentFrame,
                binding.contentFrame.findViewById(R.id.content_label));
        if (readerState.isAltLayout()) {
            imageView.setVisibility(View.GONE);
            // prepareContent makes the frame and list visible again, undoing what the image branch
            // hid on a recycled holder.
            prepareContent();
        } else {
            // The list widgets are hidden so that only the image shows; a holder recycled from the
            // alternate layout may have left them visible.
            binding.contentFrame.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageBitmap(drawPage(page));
        }
        // A tap on the page goes to the reader, as the other readers' rows hand theirs on.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Null when the shown player fragment does not take taps, and the tap is then
                // dropped.
                if (readerCallbacks() != null)
                    readerCallbacks().onAdapterClick(item, position);
            }
        });
        notifyBound();
    }

    private Bitmap drawPage(Page page) {
        // The page art and the rectangles are both drawn at this scale, so they stay aligned; a
        // stored left edge of 300, for example, is drawn at 150.
        float scale = 0.5f;
        int width = (int) (QuranUtils.getDesignWidth() * scale);
        int height = (int) (QuranUtils.getDesignHeight() * scale);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable art = ContextCompat.getDrawable(context, QuranUtils.getDrawableId(context, QuranUtils.formatPageName(page.getPageNo())));
        art.setBounds(0, 0, width, height);
        art.draw(canvas);

        // May be null, and then no last-read tint is drawn.
        Aya2 lastRead = AyaRepository.getAya(context, AppSettings.getLastAya());
        Mark mark = readerState.getMark();
        // The columns come back in the order sura, aya, left, right, top, bottom, so indexes 0 to
        // 5 below follow that order.
        Cursor cursor = PositionsDb.getInstance(context).getOpenHelper().getReadableDatabase().query(
                "SELECT sura, aya, `left`, `right`, top, bottom FROM AyaRectangle WHERE page = ?",
                new Object[]{page.getPageNo()});
        Paint paint = new Paint();
        try {
            while (cursor.moveToNext()) {
                int sura = cursor.getInt(0);
                int aya = cursor.getInt(1);
                // 0 means no tint. The mark is tested first, so an aya that is both marked and
                // last read gets the mark colour.
                int color = 0;
                // A cleared mark fails this test and falls through to the last-read test.
                if (mark != null && !mark.isCleared() && mark.aya.getSuraNo() == sura && mark.aya.getNumberInSura() == aya) {
                    color = context.getResources().getColor(mark.getType() == MarkType.player ? R.color.red_error : R.color.purple_button_normal);
                } else if (lastRead != null && lastRead.getSuraNo() == sura && lastRead.getNumberInSura() == aya) {
                    color = context.getResources().getColor(R.color.bookmark_last_read_color_dark);
                }
                if (color != 0) {
                    paint.setColor(color);
                    // Alpha 80 of 255 leaves the page art visible under the tint.
                    paint.setAlpha(80);
                    // The arguments are left, top, right and bottom, taken from columns 2, 4, 3
                    // and 5, because the query lists right before top.
                    canvas.drawRect(cursor.getInt(2) * scale, cursor.getInt(4) * scale, cursor.getInt(3) * scale, cursor.getInt(5) * scale, paint);
                }
            }
        } finally {
            // Closed even when drawing throws.
            cursor.close();
        }
        return bitmap;
    }
}
