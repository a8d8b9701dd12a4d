/*
 * Shows one device's stop report as a child MapFragment above a panel-list table of the stops
 * passed to n. onActivityCreated reads the arguments, builds the table and takes the controller
 * from the new MapFragment. No map work happens until the map calls refresh. selectedStop is the
 * shared state: the first stop, or the row last tapped, is what the presenter reads back through
 * getStopReport. The StopReportView methods here put that stop's camera position, marker and info
 * text on the map.
 */
package com.yw.hansong.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.yw.hansong.R;
import com.yw.hansong.activity.BActivity;
import com.yw.hansong.adapter.OnItemClickListener;
import com.yw.hansong.adapter.StopReportPanelAdapter;
import com.yw.hansong.bean.StopReportBean;
import com.yw.hansong.maps.InfoWindowAdapter;
import com.yw.hansong.maps.LaLn;
import com.yw.hansong.maps.MapController;
import com.yw.hansong.maps.MapFragment;
import com.yw.hansong.maps.MarkerInfo;
import com.yw.hansong.maps.Refreshable;
import com.yw.hansong.mvp.presenter.TrackReportPresenter;
import com.yw.hansong.mvp.view.StopReportView;
import com.yw.hansong.views.ToastUtils;

import java.util.ArrayList;

import sysu.zyb.panellistlibrary.PanelListLayout;

/**
 * The stops of one report: a map over a table. A row's detail button puts that stop on the map;
 * the first stop is shown when the map is ready.
 */
public class StopReportF extends Fragment implements StopReportView, OnItemClickListener,
        Refreshable, InfoWindowAdapter {

    PanelListLayout panelList;
    ListView lvContent;

    BActivity activity;
    int deviceId;
    ArrayList<StopReportBean> stops = new ArrayList<>();
    StopReportBean selectedStop;
    StopReportPanelAdapter adapter;
    TrackReportPresenter presenter;
    MapController mapController;
    private View infoWindowView;

    public StopReportF() {
        // Required empty public constructor
    }

    /**
     * Packs the device id and the stop list into the arguments, where they survive the fragment
     * being recreated; the list travels serialized.
     */
    public static StopReportF n(int deviceId, ArrayList<StopReportBean> stops) {
        StopReportF fragment = new StopReportF();
        Bundle args = new Bundle();
        args.putInt("DeviceID", deviceId);
        args.putSerializable("Stops", stops);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_stop_report, container, false);
        panelList = root.findViewById(R.id.panel_list);
        lvContent = root.findViewById(R.id.lv_content);
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = (BActivity) getActivity();
        deviceId = getArguments().getInt("DeviceID");
        // The stops are copied into the fragment's own list, so Stops must be present, as n
        // guarantees, or addAll throws.
        stops.addAll((ArrayList<StopReportBean>) getArguments().getSerializable("Stops"));
        // With an empty list, selectedStop stays null and refresh puts nothing on the map.
        if (stops.size() > 0) {
            selectedStop = stops.get(0);
        }

        adapter = new StopReportPanelAdapter(activity, panelList, lvContent, stops);
        adapter.setOnRItemClickListener(this);
        adapter.initAdapter();

        presenter = new TrackReportPresenter(this);
        MapFragment mapFragment = new MapFragment();
        // The commit runs later, so at this point the map has neither a view nor a loaded map;
        // that is why map work waits for refresh.
        getChildFragmentManager().beginTransaction().replace(R.id.mapContainer, mapFragment).commit();
        // The listener and controller can be taken at once because MapFragment builds its
        // controller in its constructor.
        mapFragment.setRefreshListener(this);
        mapController = mapFragment.mapController;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter is still null when onActivityCreated never ran.
        if (presenter != null) {
            presenter.release();
        }
    }

    /**
     * The map is ready: the info view is inflated before the first stop is put on it.
     */
    @Override
    public void refresh() {
        // The info view is made here and reused by getInfoWindow and setInfo, so setInfo must not
        // run before the map is ready.
        infoWindowView = activity.getLayoutInflater().inflate(R.layout.window_info, null);
        mapController.setInfoWindowAdapter(this);
        mapController.initInfoWindowAdapter();
        if (selectedStop != null) {
            presenter.showSelectedStop();
        }
    }

    @Override
    public View getInfoWindow(String markerId) {
        // The presenter is asked for the stop's info first, so the view handed to the map can
        // carry it.
        presenter.showStopReportInfo();
        return infoWindowView;
    }

    @Override
    public void onItemClick(View v, int position) {
        // position indexes the same list the adapter shows, so position 2 selects the third stop.
        selectedStop = stops.get(position);
        presenter.showSelectedStop();
    }

    @Override
    public StopReportBean getStopReport() {
        return selectedStop;
    }

    @Override
    public void moveTo(LaLn geo) {
        mapController.moveCamera(geo, true);
    }

    @Override
    public void showError(String error) {
        ToastUtils.showTextToast(error);
    }

    @Override
    public void setInfo(String title, String info) {
        TextView tvTitle = infoWindowView.findViewById(R.id.tv_title);
        TextView tvInfo = infoWindowView.findViewById(R.id.tvInfo);
        tvTitle.setText(title);
        tvInfo.setText(info);
    }

    @Override
    public void showLocation(LaLn latLng) {
        mapController.moveCamera(latLng, true);
    }

    /**
     * The device id: the presenter passes it on as the marker title and the info title.
     */
    @Override
    public int getDeviceId() {
        return deviceId;
    }

    @Override
    public void addMarker(MarkerInfo markerInfo) {
        mapController.addMarker(markerInfo);
    }

    @Override
    public void showInfoWindow() {
        // The marker's title is the device id, as StopReportModelImple2 sets it.
        mapController.showInfoWindow(String.valueOf(deviceId));
    }
}
