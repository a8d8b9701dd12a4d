/*
 * Shows a list of strings in a frameless dialog with a bottom style, and reports the position of
 * the row the user taps. The activity and strings come in through the two-argument constructor and
 * are handed to a SpinnerListAdapter in onCreateView. That adapter's row clicks are passed on, as
 * a bare position, to whatever OnItemClickListener has been set. onStart then widens the window to
 * 90% of the screen width; tapping a row does not itself dismiss the dialog.
 */
package com.yw.hansong.views;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.yw.hansong.R;
import com.yw.hansong.activity.BActivity;
import com.yw.hansong.adapter.OnRItemClickListener;
import com.yw.hansong.adapter.SpinnerListAdapter;

/**
 * 下拉列表Dialog
 */
public class SpinnerListDialog extends DialogFragment {

    /**
     * Only the two-argument constructor sets these two; the no-argument one leaves both null, and
     * they reach the adapter unchanged.
     */
    BActivity mContext;
    String[] strs;
    RecyclerView recyclerView;
    SpinnerListAdapter mSpinnerListAdapter;
    OnItemClickListener mOnItemClickListener;

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @SuppressLint({"NewApi", "ValidFragment"})
    public SpinnerListDialog() {

    }

    @SuppressLint({"NewApi", "ValidFragment"})
    public SpinnerListDialog(BActivity activity, String[] strs) {
        this.mContext = activity;
        this.strs = strs;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_bottom_3btn, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        mSpinnerListAdapter = new SpinnerListAdapter(mContext, strs);
        mSpinnerListAdapter.setOnRItemClickListener(new OnRItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // The check runs on each tap, so a listener set after the view is built still gets
                // clicks, and a null listener just drops them.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });
        // A span count of 1 lays the rows out as a single vertical column.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 1));
        recyclerView.setAdapter(mSpinnerListAdapter);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only works before the dialog is created, which is why it runs in onCreate
        // rather than later in the lifecycle.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.dialog_bottom);
    }


    @Override
    public void onStart() {
        super.onStart();

        // getDialog is null when the fragment is shown as a plain embedded fragment. The window
        // can only be sized once the dialog exists, which is why this happens in onStart.
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Width is 90% of the display in pixels, so a 1080 px wide screen gives 972 px; height
            // wraps the list.
            dialog.getWindow().setLayout((int) (dm.widthPixels * 0.9), WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);

    }

}
