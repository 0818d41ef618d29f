/*
 * Shows a list of FAQ entries under a header that carries the string passed in, and opens
 * FAQWebViewFragment when an entry is tapped. The string travels in the fragment arguments, is
 * read back in onCreate and is written to the title in setHeader on each resume. onViewCreated
 * binds the views with ButterKnife before initView fills the RecyclerView from FAQModel.getList(),
 * so the bound fields are set before initView or setHeader uses them. The list comes from
 * FAQModel.getList() alone and does not depend on the string passed in.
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

import com.zenderio.restaurant.BaseFragment;
import com.zenderio.restaurant.R;
import com.zenderio.restaurant.model.FAQModel;

import java.util.ArrayList;
import java.util.List;

public class FAQDetailFragment extends BaseFragment {

    View view;
    /**
     * Holds the string from the arguments after onCreate, and is empty before that; it is used
     * only as the header text.
     */
    String FaqCategoryId = "";
    private FAQDetailAdapter faqDetailAdapter;

    @BindView(R.id.rv_faqdetail)
    RecyclerView rvFaqDetail;

    @BindView(R.id.tv_lbl_no_data)
    TextView tvLblNoData;

    @BindView(R.id.imgMenu)
    ImageView imgMenu;

    @BindView(R.id.tvTitle)
    TextView tvTitle;


    /**
     * The system calls this no-argument constructor when it recreates the fragment, and the
     * restored arguments bundle still supplies the id.
     */
    public FAQDetailFragment() {
    }

    /**
     * The id is kept in the arguments, so a fragment recreated by the system gets it back.
     */
    public FAQDetailFragment(String faqCategoryId) {
        Bundle args = new Bundle();
        args.putString("FaqCategoryId", faqCategoryId);
        setArguments(args);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments to be set, as the one-argument constructor does; if they are not,
        // getArguments() returns null and this call throws.
        FaqCategoryId = getArguments().getString("FaqCategoryId");
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_faqdetail, container, false);
        return view;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to come before initView, which reads rvFaqDetail.
        ButterKnife.bind(this, view);

        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The header is set on every resume, not once, so it is applied again each time this
        // fragment becomes active.
        setHeader();
    }

    private void initView() {
        List<FAQModel> faqList = FAQModel.getList();
        Log.e("faqList", "faqList" + faqList.size());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvFaqDetail.setLayoutManager(linearLayoutManager);
        // The adapter keeps this list reference, not a copy, and reads it both when binding a row
        // and when a row is tapped.
        faqDetailAdapter = new FAQDetailAdapter(faqList);
        rvFaqDetail.setAdapter(faqDetailAdapter);
    }


    private void setHeader() {
        // Prefixing "" turns a null id into the text "null" instead of passing null to setText.
        tvTitle.setText("" + FaqCategoryId);
        imgMenu.setImageResource(R.drawable.ic_back_arrow);
        imgMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back arrow hands off to the host activity's own back handling.
                mActivity.onBackPressed();
            }
        });
    }

    public class FAQDetailAdapter extends RecyclerView.Adapter<FAQDetailAdapter.FAQDetailViewHolder> {
        /**
         * This empty list is replaced by the constructor argument.
         */
        List<FAQModel> arrayList = new ArrayList<>();

        public FAQDetailAdapter(List<FAQModel> list) {
            this.arrayList = list;
        }

        @Override
        public FAQDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listrow_help, parent, false);
            return new FAQDetailViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final FAQDetailViewHolder holder, final int position) {

            if (arrayList.size() > 0 && arrayList != null) {

                // Each row shows only its entry's title, and the adapter position indexes the list
                // directly.
                holder.tv_privacy_policy_title.setText(arrayList.get(position).getmTitle());


                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The title is read when the row is tapped, using the position captured at
                        // bind time, and becomes the argument of the new FAQWebViewFragment.
                        String FaqName = arrayList.get(position).getmTitle();
                        mActivity.setFragment(new FAQWebViewFragment(FaqName + ""), true);

                    }
                });
            }


        }

        @Override
        public int getItemCount() {
            // The row count is the list size, so an empty list gives zero rows and
            // onBindViewHolder is never called.
            return arrayList.size();
        }

        public class FAQDetailViewHolder extends RecyclerView.ViewHolder {
            /**
             * Only the title and the arrow image are looked up here, so
             * tv_privacy_policy_discription stays null.
             */
            TextView tv_privacy_policy_title, tv_privacy_policy_discription;
            ImageView iv_next;

            public FAQDetailViewHolder(@NonNull View itemView) {
                super(itemView);
                tv_privacy_policy_title = itemView.findViewById(R.id.tv_privacy_policy_title);
                iv_next = itemView.findViewById(R.id.iv_next);

            }
        }
    }
}
