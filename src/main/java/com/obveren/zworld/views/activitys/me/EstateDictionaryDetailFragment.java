/*
 * Inflates the tab's layout and binds easyRecylerView with ButterKnife. Once the view exists, it
 * attaches a vertical LinearLayoutManager and a new EstateDictionaryDetailAdapter built from the
 * context. The Bundle given to createFragment becomes the fragment's arguments.
 */
package com.obveren.zworld.views.activitys.me;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hellosliu.easyrecyclerview.EasyRecylerView;
import com.obveren.myutils.base.custom.CustomBaseFragment;
import com.obveren.zworld.R;

/**
 * One tab of EstateDictionaryDetailActivity, created with "find-1" "0" (租) or "1" (售). It lists
 * the rows of EstateDictionaryDetailAdapter, which needs no data from the server.
 */
public class EstateDictionaryDetailFragment extends CustomBaseFragment {

    @BindView(R.id.easyRecyclerView)
    EasyRecylerView easyRecylerView;

    /**
     * Created anew in initView each time the view is built, so it never outlives the recycler view
     * it feeds.
     */
    private EstateDictionaryDetailAdapter adapter;

    public static EstateDictionaryDetailFragment createFragment(Bundle bundle) {
        EstateDictionaryDetailFragment fragment = new EstateDictionaryDetailFragment();
        // Arguments set this way are restored by the framework if the fragment is recreated, which
        // values passed to a constructor would not be.
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_estate_dictionary_detail, null);
        // Binding must happen before returning so easyRecylerView is non-null when onViewCreated
        // calls initView.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has returned the bound view, which is the earliest point the
        // list can be configured.
        initView();
    }

    private void initView() {
        adapter = new EstateDictionaryDetailAdapter(getContext());
        // The layout manager is set before the adapter so the list can lay out rows as soon as it
        // has data.
        easyRecylerView.setLayoutManager(new LinearLayoutManager(getContext()));
        easyRecylerView.setAdapter(adapter);
    }
}
