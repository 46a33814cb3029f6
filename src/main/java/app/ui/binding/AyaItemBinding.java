package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import islamic.apps923.quaran_ayat.ui.custom_views.AyaView;

/**
 * Binds one aya item whose root must be a RelativeLayout. Every panel, text, icon and the AyaView
 * is required, and bind builds nothing if any one is absent.
 */
public final class AyaItemBinding {
    private final RelativeLayout rootView;

    /**
     * Same object as rootView: it is the root passed to bind, not a looked-up child.
     */
    public final RelativeLayout headerPanel;
    public final RelativeLayout panelA;
    public final RelativeLayout panelB;
    public final RelativeLayout panelC;
    public final RelativeLayout panelE;
    public final LinearLayout listPanel;
    public final LinearLayout panelD;
    public final AyaView ayaView;
    public final AppCompatTextView textFirst;
    public final AppCompatTextView textSecond;
    public final AppCompatTextView textThird;
    public final AppCompatImageView iconFirst;
    public final AppCompatImageView iconSecond;
    public final AppCompatImageView iconThird;

    /**
     * The icons are checked first, and the root is cast after panelC. A root of the wrong type
     * fails with ClassCastException only once the first seven lookups have succeeded.
     */
    public static AyaItemBinding bind(View view) {
        int id;

        AppCompatImageView iconFirst = ViewBindings.findChildViewById(view, 2131296849);
        if (iconFirst == null){
            id = 2131296849;
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        AppCompatImageView iconSecond = ViewBindings.findChildViewById(view, 2131296850);
        if (iconSecond == null){
            id = 2131296850;
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        AppCompatImageView iconThird = ViewBindings.findChildViewById(view, 2131296851);
        if (iconThird == null){
            id = 2131296851;
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        RelativeLayout panelA = ViewBindings.findChildViewById(view, 2131296852);
        if (panelA == null){
            id = 2131296852;
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        LinearLayout listPanel = ViewBindings.findChildViewById(view, 2131296853);
        if (listPanel == null){
            id = 2131296853;
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        RelativeLayout panelB = ViewBindings.findChildViewById(view, 2131296854);
        if (panelB == null){
            id = 2131296854;
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        RelativeLayout panelC = ViewBindings.findChildViewById(view, 2131296855);
        if (panelC == null){
            id = 2131296855;
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        // The root view doubles as the header panel.
        RelativeLayout rootView = (RelativeLayout) view;

        LinearLayout panelD = ViewBindings.findChildViewById(view, 2131296857);
        if (panelD == null){
            id = 2131296857;
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        RelativeLayout panelE = ViewBindings.findChildViewById(view, 2131296858);
        if (panelE == null){
            id = 2131296858;
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        // AyaView is resolved by ID alone. A view of another class under this ID fails at the
        // assignment, not at the null check.
        AyaView ayaView = ViewBindings.findChildViewById(view, 2131296859);
        if (ayaView == null){
            id = 2131296859;
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        AppCompatTextView textFirst = ViewBindings.findChildViewById(view, 2131296860);
        if (textFirst == null){
            id = 2131296860;
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        AppCompatTextView textSecond = ViewBindings.findChildViewById(view, 2131296861);
        if (textSecond == null){
            id = 2131296861;
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        AppCompatTextView textThird = ViewBindings.findChildViewById(view, 2131296862);
        if (textThird == null){
            id = 2131296862;
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(id));
        }

        // Arguments follow the constructor, with panelE before listPanel and panelD. The root,
        // headerPanel and panels A, B, C and E are all RelativeLayout, so a swap among them
        // compiles and wires the wrong view.
        return new AyaItemBinding(rootView, rootView, panelA, panelB, panelC, panelE,
                listPanel, panelD, ayaView, textFirst, textSecond, textThird, iconFirst,
                iconSecond, iconThird);
    }

    /**
     * Private, so it is reached only through bind, where every argument has passed its null check.
     */
    private AyaItemBinding(RelativeLayout rootView, RelativeLayout headerPanel,
                              RelativeLayout panelA, RelativeLayout panelB, RelativeLayout panelC,
                              RelativeLayout panelE, LinearLayout listPanel, LinearLayout panelD,
                              AyaView ayaView, AppCompatTextView textFirst,
                              AppCompatTextView textSecond, AppCompatTextView textThird,
                              AppCompatImageView iconFirst, AppCompatImageView iconSecond,
                              AppCompatImageView iconThird) {
        this.rootView = rootView;
        this.headerPanel = headerPanel;
        this.panelA = panelA;
        this.panelB = panelB;
        this.panelC = panelC;
        this.panelE = panelE;
        this.listPanel = listPanel;
        this.panelD = panelD;
        this.ayaView = ayaView;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
    }
}
