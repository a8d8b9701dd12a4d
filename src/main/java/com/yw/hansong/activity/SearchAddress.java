/*
 * Lets the user type a place keyword, pick one of the suggested addresses and return the matching
 * points to the caller. Each edit of the keyword asks MapHelper for suggestions, and
 * onTitlesReceived fills the list. onItemClick passes the chosen title to searchPoi, and
 * onPointsReceived returns the points as the "Pois" extra with RESULT_OK and closes the screen.
 * The parent overlay shows while the keyword is empty and hides once suggestions arrive; tapping
 * it closes the screen with no result. The MapHelper is created in onCreate and released in
 * onDestroy.
 */
package com.yw.hansong.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.navisdk.embed.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yw.hansong.adapter.OnItemClickListener;
import com.yw.hansong.adapter.TextListAdapter;
import com.yw.hansong.maps.LaLn;
import com.yw.hansong.maps.MapHelper;

import java.util.ArrayList;

public class SearchAddress extends BActivity implements OnItemClickListener, MapHelper.Callback {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.etKeyword)
    EditText etKeyword;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.srLayout)
    SmartRefreshLayout srLayout;
    @BindView(R.id.parent)
    RelativeLayout parent;
    BActivity activity;
    /**
     * Backs the adapter and is indexed by onItemClick, so its order must match the rows on screen.
     */
    ArrayList<String> addressList = new ArrayList<>();
    TextListAdapter adapter;
    //search address
    MapHelper poiHelper;

    // MapHelper.Callback
    @Override
    public void onTitlesReceived(ArrayList<String> lists) {
        // An empty result leaves the overlay as it is, so the overlay hides only once at least one
        // suggestion exists.
        if (lists.size() != 0) {
            parent.setVisibility(View.GONE);
        }
        // Cleared and refilled in place, which keeps the same list object that was passed to the
        // adapter in onCreate.
        addressList.clear();
        addressList.addAll(lists);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPointsReceived(ArrayList<LaLn> lists) {
        Intent intent = new Intent();
        // The caller reads the points from the "Pois" extra; finish follows so the result is
        // delivered at once.
        intent.putParcelableArrayListExtra("Pois", lists);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_address);
        ButterKnife.bind(this);
        activity = this;
        poiHelper = MapHelper.create(this);
        poiHelper.setCallback(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        etKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key only hides the keyboard and consumes the event. Suggestions come
                // from text changes, not from this key.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    return true;
                }
                return false;
            }
        });
        etKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, including the edit that empties the field.
                poiHelper.requestSuggestions(etKeyword.getText().toString());
                if (TextUtils.isEmpty(etKeyword.getText().toString())) {
                    parent.setVisibility(View.VISIBLE);
                    addressList.clear();
                    addressList.addAll(addressList);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        adapter = new TextListAdapter(activity, addressList);
        adapter.setOnRItemClickListener(this);
        // A grid with a single span lays the suggestions out in one column.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 1));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        poiHelper.release();
        super.onDestroy();
    }

    @OnClick({R.id.parent})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.parent:
                finish();
                break;
        }

    }


    @Override
    public void onItemClick(View view, int position) {
        // The position comes from the tapped row, so it indexes addressList directly.
        poiHelper.searchPoi(addressList.get(position));
    }
}
