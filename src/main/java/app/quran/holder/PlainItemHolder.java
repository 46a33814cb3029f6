/*
 * Binds a page as the shared list of aya rows with sura headers, on the plain content layout,
 * which has no page image.
 */
package app.quran.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import app.ui.binding.ContentBinding;
import app.ui.adapter.ItemAdapter;
import islamic.apps923.quaran_ayat.R;

/**
 * One page of display type "3": the page's ayas as a list of rows with sura headers.
 */
public class PlainItemHolder extends BaseHolder {
    ContentBinding binding;

    public PlainItemHolder(Context context, View itemView) {
        super(context, itemView);
        binding = ContentBinding.bind(itemView);
    }

    public static View inflate(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.content, parent, false);
    }

    public void bind(Object item, int position, ItemAdapter adapter) {
        // Runs before prepareContent, which reads the readerState and ayas that this call sets.
        bindBase(item, position, adapter, binding.recyclerView, binding.contentFrame,
                binding.contentFrame.findViewById(R.id.content_label));
        // This reader does not use the content layout's scroll view or jump button.
        binding.scrollView.setVisibility(View.GONE);
        binding.jumpButton.setVisibility(View.GONE);
        prepareContent();
        notifyBound();
    }
}
