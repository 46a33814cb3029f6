package islamic.apps923.quaran_ayat.AyaPopup.Bubble;

import app.quran.prefs.KhatmaManager;
import app.quran.prefs.WerdiServiceController;
import app.ui.binding.PopupBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Popup hosted by the bubble activity. It gives PopupView no service, so closing goes through the
 * fragment only.
 */
public class BubbleFragment extends BubbleBaseFragment {
    PopupBinding binding;

    KhatmaManager khatmaManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        this.binding = PopupBinding.inflate(inflater, container, false);
        return this.binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is dropped along with the view. khatmaManager is unbound here to pair with the
        // bind in onViewCreated.
        this.binding = null;
        khatmaManager.unbind(requireActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        // bind and update run before refreshView, so the first draw reads current data.
        this.binding.popupView.setupListeners(null, this, this.khatmaManager);
        this.khatmaManager.bind(getContext());
        this.khatmaManager.update();
        this.binding.popupView.refreshView();

        WerdiServiceController.onBubbleShown();
        updateProgress();
    }

    /**
     * Must be called only while the view exists, because binding is null after onDestroyView.
     */
    public void updateProgress() {
        float progress = khatmaManager.getTodayProgressPercent(requireActivity());
        this.binding.popupView.updateProgress(progress,khatmaManager.getProgressIcon(progress));
    }
}
