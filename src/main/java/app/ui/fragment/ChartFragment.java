package app.ui.fragment;

import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.base.DrawerActivity;
import app.chart.ChartMarkerView;
import app.chart.ChartValueFormatter;
import app.quran.prefs.AppSettings;
import app.quran.prefs.FontHelper;
import app.quran.prefs.QuranUtils;
import app.ui.binding.StatisticsBinding;

import islamic.apps923.quaran_ayat.model.bean.NotifyEvent;
import islamic.apps923.quaran_ayat.viewmodels.vm_fragments.ChartFrgVM;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import modules.general.ui.utils.GUI.CustomSpinner;

import base.BaseFragment;

import U0.d_2;

/**
 * Bar chart of values from ChartFrgVM with a period spinner; the view model drives it through the
 * "NELDFillSpinnerData" and "NELDDisplayChart" events.
 */
public class ChartFragment  extends BaseFragment
        implements CustomSpinner.OnItemSelectedListener, d_2
{
    Typeface typeface;
    protected RectF bounds = new RectF();
    ChartFrgVM chartViewModel;
    StatisticsBinding chartBinding ;

    @Override
    public void e(P0.j_2 entry, R0.c_2 highlight)
    {
        // A null entry is ignored. The entry is cast to P0.c_2, the only entry type renderChart
        // adds.
        if (entry == null)
        {
            return;
        }
        // Reuses the single RectF field instead of allocating one per selection.
        RectF bounds = this.bounds;
        this.chartBinding.barChart.T(
                (P0.c_2) entry, bounds);
        X0.d_2.f(this.chartBinding.barChart.D(entry, O0.i_2.a_2.LEFT));
    }

    @Override
    public void g()
    {
    }

    /**
     * Needs chartBinding from C0 and chartViewModel from X0 to be set before this runs.
     */
    private void initChart(){
        ((DrawerActivity) getHostActivity()).setPlayerTitle(c0(2131820631));
        ((DrawerActivity) getHostActivity()).dismissPlayer();
        FontHelper.applyKufiFont(QuranUtils.unwrapActivity(getHostActivity()),
                new TextView[]{this.chartBinding.footerText, this.chartBinding.labelOne, this.chartBinding.labelTwo, this.chartBinding.labelThree, this.chartBinding.labelFour} );
        this.typeface = AppSettings.getQuranTypeface(getHostActivity());
        this.setupBarChart();
        this.chartBinding.summaryInclude.spinner.setPrevSelectedPosition( -1 );
        this.chartViewModel.loadDays();
    }

    @Override
    public void onItemSelected(String s, ArrayList arrayList, int selectedValue){
        // The spinner's selected value is passed on unchanged as the period.
        chartViewModel.selectPeriod(selectedValue);
    }

    private void setupBarChart () {
        O0.c_2 description = new O0.c_2();
        description.h(X0.a_2.e[2]);
        description.n("Set Bar Chart Description");
        this.chartBinding.barChart.setDescription(description);
        this.chartBinding.barChart.setOnChartValueSelectedListener(this);
        this.chartBinding.barChart.setDrawBarShadow(false);
        this.chartBinding.barChart.setDrawValueAboveBar(true);
        this.chartBinding.barChart.getDescription().g(false);
        this.chartBinding.barChart.setPinchZoom(false);
        this.chartBinding.barChart.setDrawGridBackground(false);
        this.chartBinding.barChart.setFitBars(true);
        // At most 60 values and 7 x positions; renderChart applies both again after setting data.
        this.chartBinding.barChart.setMaxVisibleValueCount(60);
        this.chartBinding.barChart.setVisibleXRangeMaximum(7);

        // change the position of the y-labels
        ChartValueFormatter iValueFormatter = new ChartValueFormatter();
        O0.i_2 leftAxis = this.chartBinding.barChart.getAxisLeft();
        leftAxis.j(this.typeface);
        leftAxis.J(8, false);
        leftAxis.M(iValueFormatter);
        leftAxis.b0(O0.i_2.b_2.OUTSIDE_CHART);
        leftAxis.c0(15f);
        leftAxis.F(0);

        O0.i_2 rightAxis = this.chartBinding.barChart.getAxisRight();
        rightAxis.G(false);
        rightAxis.j(this.typeface);
        rightAxis.J(8, false);
        rightAxis.M(iValueFormatter);
        rightAxis.c0(15f);
        rightAxis.F(0);

        O0.e_2 legend = this.chartBinding.barChart.getLegend();
        legend.N(O0.e_2.f_2.BOTTOM);
        legend.L(O0.e_2.d_2.LEFT);
        legend.M(O0.e_2.e_3.HORIZONTAL);
        legend.H(false);
        legend.J(O0.e_2.c_2.SQUARE);
        legend.K(9f);
        legend.i(11f);
        legend.O(4f);
    }

    /**
     * Bar i sits at x = i with value getValues().get(i). Values must be Float and colors Integer,
     * or the casts throw.
     */
    public void renderChart() {
        List<P0.c_2> backendData = new ArrayList<>();

        for (int i = 0; i < (chartViewModel.getValues()).size(); i++) {
            backendData.add(new P0.c_2(i, ((Float) chartViewModel.getValues().get(i)).floatValue()));
        }

        P0.b_2 set1 = new P0.b_2(backendData, "");
        set1.S(false);
        set1.R(this.chartViewModel.getColors());

        P0.a_2 data = new P0.a_2(set1);
        data.t(new Q0.c_2() {
            @Override
            public String d (float value) {
                // English digits and grouping regardless of device locale, one decimal: 1234.56
                // shows as "1,234.6", 0.04 as "0.0".
                DecimalFormat format = (DecimalFormat) NumberFormat.getNumberInstance(Locale.ENGLISH);
                format.applyPattern( "###,###,###,##0.0" );
                return format.format(value);
            }
        });
        data.u(10f);
        data.v( this.typeface );
        data.x(0.9f);

        this.chartBinding.barChart.setData(data);
        this.chartBinding.barChart.getLegend().g(false);

        ChartValueFormatter formatter = new ChartValueFormatter() {
            @Override
            public String d(float value) {
                System.out.println(value);
                // The axis value is truncated to an index: 2.7 reads label 2. An index past the
                // end of getLabels() yields an empty label.
                int index = (int)value;
                return  chartViewModel.getLabels().size() > index ? (String) chartViewModel.getLabels().get(index) : "";
            }
        };

        O0.h_2 xAxis = chartBinding.barChart.getXAxis();
        xAxis.M(formatter);
        xAxis.Q(O0.h_2.a_2.BOTTOM);
        xAxis.Q(O0.h_2.a_2.BOTTOM);
        xAxis.G(false);
        xAxis.H(1.0f);
        xAxis.I(chartViewModel.getLabels().size());

        O0.g_2 marker = new ChartMarkerView(getHostActivity(), formatter);
        marker.setChartView(chartBinding.barChart);
        this.chartBinding.barChart.setMarker(marker);

        this.chartBinding.barChart.A();
        this.chartBinding.barChart.invalidate();
        this.chartBinding.barChart.setMaxVisibleValueCount(60);
        this.chartBinding.barChart.setVisibleXRangeMaximum(7);

        // hide chart legend tags
        this.chartBinding.rowFive.setVisibility(View.GONE);
        this.chartBinding.rowFour.setVisibility(View.GONE);
        this.chartBinding.rowTwo.setVisibility(View.GONE);
        this.chartBinding.rowThree.setVisibility(View.GONE);
        // show only relevant chart legend tags regarding to chart values
        for(int i = 0 ; i < this.chartViewModel.getColors().size(); i ++ ){
            if(((Integer) this.chartViewModel.getColors().get(i)).intValue() == W().getColor(2131099712)){
                this.chartBinding.rowFive.setVisibility(View.VISIBLE);
            }
            if(((Integer) this.chartViewModel.getColors().get(i)).intValue() == W().getColor(2131099710)){
                this.chartBinding.rowFour.setVisibility(View.VISIBLE);
            }
            if(((Integer) this.chartViewModel.getColors().get(i)).intValue() == W().getColor(2131099711)){
                this.chartBinding.rowTwo.setVisibility(View.VISIBLE);
            }
            if(((Integer) this.chartViewModel.getColors().get(i)).intValue() == W().getColor(2131099709)){
                this.chartBinding.rowThree.setVisibility(View.VISIBLE);
            }
        }

        // Runs last, after data, labels and colors have all been read from the view model.
        this.chartViewModel.resetChartData();
    }

    public void fillSpinner() {
        this.chartBinding.summaryInclude.spinner.setup(
        this.chartBinding.summaryInclude.spinner,
        this.chartViewModel.getSpinnerItems(), ChartFragment.this, 0x7f0c00ae, 0x7f0c003a, 0, false);
        // Selects the last spinner item; with an empty list this passes -1.
        this.chartBinding.summaryInclude.spinner.setSelectedObject(this.chartViewModel.getSpinnerItems().size() - 1);
    }

    @Override
    public  View C0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        this.chartBinding = StatisticsBinding.inflateAttached(inflater, container, false);
        return this.chartBinding.getRoot();
    }

    @Override
    public void F0()
    {
        super.F0();
        // The binding is released here and rebuilt in C0.
        this.chartBinding = null;
    }

    @Override
    public void T0() {
        super.T0();
        this.initChart();
    }

    @Override
    public void X0(View view, Bundle savedInstanceState) {
        super.X0(view, savedInstanceState);
        // Scoped to this fragment, not the activity; initialize() runs on every X0 call.
        this.chartViewModel = new ViewModelProvider(this).get(ChartFrgVM.class);
        this.chartViewModel.initialize();
        chartViewModel.events.e(this.f0(), new Observer<NotifyEvent>() {
            @Override
            public void onChanged(NotifyEvent notifyEvent){
                // Only the two named event types are handled; null events and other types are
                // ignored.
                if(notifyEvent != null) {
                    if (notifyEvent.getEventType().equals("NELDFillSpinnerData")) {
                        fillSpinner();
                    } else if (notifyEvent.getEventType().equals("NELDDisplayChart")) {
                        renderChart();
                    }
                }
            }
        });
    }

}
