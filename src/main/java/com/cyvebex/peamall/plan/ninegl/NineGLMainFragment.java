/*
 * Shows the home list in a vertical RecyclerView and, when an item is tapped, stores that choice
 * as a two-entry list with status "0" and opens SelectNineGlActivity. initView must run before
 * initPresenter, since the listener is set on the adapter built there.
 */
package com.cyvebex.peamall.plan.ninegl;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.BindView;

import com.cyvebex.peamall.R;
import com.cyvebex.peamall.plan.ninegl.adapter.NineGLMainListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class NineGLMainFragment extends BaseNineGlFragment {


    @BindView(R.id.ngl_rv_main)
    RecyclerView nglRvMain;
    @BindView(R.id.ngl_iv_fragment_head)
    ImageView nglIvFragmentHead;

    private NineGLMainListAdapter mAdapter;
    private ListDataSave mListDataSave;

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_ninegl_main;
    }

    @Override
    protected void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        //设置RecyclerView 布局
        mAdapter = new NineGLMainListAdapter(getActivity());
        nglRvMain.setLayoutManager(linearLayoutManager);
        //设置Adapter
        nglRvMain.setAdapter(mAdapter);
        // The store name and the list key are both "phone", which RecoveryNglActivity reads.
        mListDataSave = new ListDataSave(getActivity(), "phone");
    }
    @Override
    protected void initPresenter() {
        // Relies on mAdapter from initView; a null adapter here would throw.
        mAdapter.setOnItemListener(new NineGLMainListAdapter.OnItemListener() {
            @Override
            public void onItemClick(String phone_name) {
                //保存所选手机
                List<String> bean = new ArrayList<>();
                // Index 0 is a status that RecoveryNglActivity checks, and "0" makes it leave the
                // phone label unchanged; this write replaces any earlier list, including a saved
                // tracking number.
                bean.add("0");
                bean.add(phone_name);
                mListDataSave.setDataList("phone", bean);

                Intent intent = new Intent(getActivity(), SelectNineGlActivity.class);
                startActivity(intent);
            }
        });
    }
}
