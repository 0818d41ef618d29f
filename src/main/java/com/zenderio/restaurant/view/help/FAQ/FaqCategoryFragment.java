/*
 * Shows the top-level FAQ list, built from FAQModel.getList(), and opens FAQDetailFragment for a
 * tapped entry, passing that entry's title as the category string. Views are bound in
 * onViewCreated, and the Unbinder is kept and released in onDestroyView, so the bound fields are
 * valid only between those two calls. initView builds the list once per view creation, and
 * setHeader sets the fixed title and back arrow on each resume.
 */
package com.zenderio.restaurant.view.help.FAQ;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenderio.restaurant.BaseFragment;
import com.zenderio.restaurant.R;
import com.zenderio.restaurant.model.FAQModel;

import java.util.ArrayList;
import java.util.List;

public class FaqCategoryFragment extends BaseFragment {

    View view;
    /**
     * Keeps the Unbinder returned by ButterKnife.bind so that onDestroyView can clear the
     * bindings.
     */
    Unbinder unbinder;
    private FAQAdapter faqAdapter;

    @BindView(R.id.rv_faq)
    RecyclerView rvFaq;

    @BindView(R.id.tv_lbl_no_data)
    TextView tvLblNoData;

    @BindView(R.id.imgMenu)
    ImageView imgMenu;

    @BindView(R.id.tvTitle)
    TextView tvTitle;


    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_faq_category, container, false);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding must happen before initView, which uses rvFaq.
        unbinder = ButterKnife.bind(this, view);

        initView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the bindings leaves the fragment with no view references once its view is gone;
        // a later onViewCreated binds again.
        unbinder.unbind();
    }

    private void initView() {
        List<FAQModel> faqList = FAQModel.getList();
        Log.e("faqList", "faqList" + faqList.size());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvFaq.setLayoutManager(linearLayoutManager);
        // The adapter reads this list reference directly when binding and when a row is tapped.
        faqAdapter = new FAQAdapter(faqList);
        rvFaq.setAdapter(faqAdapter);

    }

    @Override
    public void onResume() {
        super.onResume();
        setHeader();
    }

    private void setHeader() {

        // The title is fixed; the back arrow below hands off to the host activity's back handling.
        tvTitle.setText("FAQ");

        imgMenu.setImageResource(R.drawable.ic_back_arrow);
        imgMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mActivity.onBackPressed();
            }
        });


    }

    public class FAQAdapter extends RecyclerView.Adapter<FAQAdapter.FAQViewHolder> {

        List<FAQModel> arrayList = new ArrayList<>();

        public FAQAdapter(List<FAQModel> list) {
            this.arrayList = list;
        }

        @Override
        public FAQViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listrow_help, parent, false);
            return new FAQViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final FAQViewHolder holder, final int position) {

            if (arrayList.size() > 0 && arrayList != null) {

                holder.tv_privacy_policy_title.setText(arrayList.get(position).getmTitle());

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The tapped entry's title is passed on as the category string, and
                        // FAQDetailFragment shows it as its header.
                        String FaqCategoryId = arrayList.get(position).getmTitle();
                        mActivity.setFragment(new FAQDetailFragment(FaqCategoryId + ""), true);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // RecyclerView calls this many times during layout, so this line logs on each of those
            // calls.
            Log.e("arrayList", "arrayList" + arrayList.size());
            return arrayList.size();
        }

        public class FAQViewHolder extends RecyclerView.ViewHolder {
            /**
             * Only the title and the arrow are looked up, so tv_privacy_policy_discription stays
             * null.
             */
            TextView tv_privacy_policy_title, tv_privacy_policy_discription;
            ImageView iv_next;

            public FAQViewHolder(@NonNull View itemView) {
                super(itemView);
                tv_privacy_policy_title = itemView.findViewById(R.id.tv_privacy_policy_title);
                iv_next = itemView.findViewById(R.id.iv_next);

            }
        }
    }
}
