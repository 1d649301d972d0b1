/*
 * Lists vouchers page by page below a fixed header image and lets the user claim one by tapping
 * its card. A tap is ignored for vouchers with status "1" or whose end time has passed. Otherwise
 * a confirm dialog leads to the claim request, and on success the row is marked with status "1" so
 * later taps on it are ignored.
 */
package com.sellalin.consult.ui.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sellalin.consult.R;
import com.sellalin.consult.callback.ResultCallback;
import com.sellalin.consult.data.model.Voucher;
import com.sellalin.consult.presenter.base.ConsultRepository;
import com.sellalin.consult.ui.adapter.EntityAdapter;
import com.sellalin.consult.ui.adapter.VoucherAdapter;
import com.sellalin.consult.ui.base.BasePullRefreshTitleActivity;
import com.sellalin.consult.util.ToastUtil;
import com.sellalin.consult.view.dialog.ConfirmMessageDialog;

/**
 * 优惠券
 */
public class VoucherListActivity  extends BasePullRefreshTitleActivity<Voucher, ConsultRepository> {

    @Override
    public boolean hasItemDecoration() {
        return false;
    }
    private ImageView headerImage;

    @Override
    protected EntityAdapter<Voucher> createAdapter() {
        return loadMore();
    }
    protected  VoucherAdapter loadMore(){
        VoucherAdapter voucherAdapter= new VoucherAdapter(R.layout.item_voucher);
        // The image is inflated against the RecyclerView for its layout parameters without being
        // attached, then added as the adapter's header.
        headerImage = (ImageView) LayoutInflater.from(this).inflate(R.layout.rvitem_membership_card, getRecyclerView(), false);


        voucherAdapter.addHeaderView(headerImage);
        // Keeps the header visible when the voucher list is empty.
        voucherAdapter.setHeaderAndEmpty(true);
        voucherAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                 // position is final because the claim callback uses it later to update that row.
                 final Voucher  voucher=(Voucher) adapter.getData().get(position);
                switch (view.getId()){
                    case R.id.iv_card:
                        if("1".equals(voucher.status)){
                            return;
                        }
                        // The end time string is parsed to epoch milliseconds. For example, with
                        // cur equal to that value the tap is already ignored, since the check is
                        // cur >= time.
                        long time=com.joybar.librarycalendar.utils.DateUtils.stringToMillis(voucher.voucher_end_time,null);

                        final long cur=System.currentTimeMillis();
                        if(cur>=time){
                            return;
                        }
                        ConfirmMessageDialog.newInstance(getString(R.string.voucher_get_confirm),
                                new  ConfirmMessageDialog.ConfirmListener(){
                                   @Override
                                    public void onConfirm() {
                                       VoucherListActivity.this.showLoadingDialog();
                                        // Sends the voucher's id and password. The toast shows the
                                        // returned info on both success and failure.
                                        mPresenter.loadVoucher(voucher.id, voucher.voucher_pwd, new ResultCallback() {
                                            @Override
                                            public void onResult(boolean isSuccess, String info) {
                                                VoucherListActivity.this.dismissLoadingDialog();
                                                ToastUtil.showShort(VoucherListActivity.this, info);
                                                if (isSuccess) {
                                                    // Only the local row changes here; the list is not
                                                    // reloaded.
                                                    voucherAdapter.updateStatus(position, "1");
                                                }
                                            }
                                        });
                                    }
                                }
                        ).show(getSupportFragmentManager(), ConfirmMessageDialog.TAG);
                        break;
                }
            }
        });

        return voucherAdapter;
    }

    @Override
    protected void loadData(boolean refresh, int page, int pageSize) {
        // Passes only the page and page size; no voucher or user id is sent from here.
        mPresenter.loadVoucherList(page, pageSize, getCallback(refresh));
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        setTitle(getString(R.string.voucher));
        super.initView(savedInstanceState);
    }


}
