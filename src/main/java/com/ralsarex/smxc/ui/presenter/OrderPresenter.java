/*
 * Drives the car wash booking screen. It loads a product, addresses, the user's car and the
 * coupons, saves an address and creates the order. Saving an address takes two requests in a fixed
 * order: saveAddress checks the service range, and only on success does addAddress store the
 * address and report back by type. Every callback that uses the view checks it for null first.
 */
package com.ralsarex.smxc.ui.presenter;

import com.google.gson.JsonObject;
import com.ralsarex.framework.util.CollectionUtils;
import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.bean.Empty;
import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.ContextProvider;
import com.ralsarex.huijia.util.StringUtils;
import com.ralsarex.smxc.bean.AddressVO;
import com.ralsarex.smxc.bean.CreateOrderRequestVO;
import com.ralsarex.smxc.bean.ProductVO;
import com.ralsarex.smxc.bean.RedListVO;
import com.ralsarex.smxc.bean.SmxcCreateOrderResponseVO;
import com.ralsarex.smxc.bean.UserAutoVO;

import java.util.ArrayList;

/**
 * 上门洗车预约：商品、车辆、地址、优惠券和下单
 */
public class OrderPresenter extends BasePresenter<OrderPresenter.OrderView> {

    public interface OrderView extends ContextProvider {
        void showProduct(ProductVO product);

        void showCarInfo(UserAutoVO car);

        void showRedPackets(RedListVO redPackets);

        void onVoucherCleared();

        void onAddressPicked(AddressVO address);

        void onOrderCreated(SmxcCreateOrderResponseVO response);

        void onAddressIdSelected(String addressId);

        void showAddresses(ArrayList<AddressVO> addresses);

        void showOutOfServiceArea();

        void onRetryCarInfo();
    }

    /**
     * Read from the application's location on each call, so every request uses the city current at
     * the time it is sent.
     */
    private String cityCode() {
        return HuijiaApplication.getInstance().getLocation().getCityCode();
    }

    //按品类查询商品，取第一个
    public void queryProductByCategory(String categoryCode) {
        fuserApi.getCategoryProducts(categoryCode, cityCode()).enqueue(new ApiCallback<ArrayList<ProductVO>>(context()) {
            @Override
            public void onSuccess(ArrayList<ProductVO> products) {
                // A null or empty list produces no call, and with several products only the one at
                // index 0 is shown.
                if (view != null && !CollectionUtils.isListEmpty(products)) {
                    view.showProduct(products.get(0));
                }
            }
        });
    }

    public void loadAddresses() {
        fuserApi.getAddressList("0").enqueue(new ApiCallback<ArrayList<AddressVO>>(context(), false) {
            @Override
            public void onSuccess(ArrayList<AddressVO> addresses) {
                if (view != null) {
                    // Passes the list through even when it is null, unlike
                    // AddCarPresenter.loadAddressList, so the view must handle null.
                    view.showAddresses(addresses);
                }
            }
        });
    }

    //默认车辆，没有默认车辆时取第一辆，没有车辆时为null
    public void loadUserCar() {
        fuserApi.getUserCars().enqueue(new ApiCallback<ArrayList<UserAutoVO>>(context(), false) {
            @Override
            public void onSuccess(ArrayList<UserAutoVO> cars) {
                if (view == null) {
                    return;
                }
                // For the cars [A "0", B "1", C "1"] this picks B, the first marked "1"; for [A,
                // C] with none marked it keeps A; for a null or empty list it stays null.
                UserAutoVO car = null;
                if (!CollectionUtils.isListEmpty(cars)) {
                    car = cars.get(0);
                    for (UserAutoVO item : cars) {
                        if ("1".equals(item.getIsDefault())) {
                            car = item;
                            break;
                        }
                    }
                }
                view.showCarInfo(car);
            }
        });
    }

    //加载可用优惠券，没有时清除优惠券项
    public void loadOrderInfo() {
        // The "carwash" literal and the current city select which coupons are asked for.
        fuserApi.getRedPacketInfo("carwash", cityCode()).enqueue(new ApiCallback<RedListVO>(context(), false) {
            @Override
            public void onSuccess(RedListVO redList) {
                if (view == null) {
                    return;
                }
                // Shows coupons only if at least one exists; otherwise the voucher item is
                // cleared, so the screen never keeps an old coupon.
                if (redList != null && !CollectionUtils.isListEmpty(redList.getRedPacketsList())) {
                    view.showRedPackets(redList);
                } else {
                    view.onVoucherCleared();
                }
            }

            @Override
            public void handleError(String code, String message) {
                if (view != null) {
                    view.onVoucherCleared();
                }
            }
        });
    }

    /**
     * 先检查地址是否在服务范围内，再保存地址。type 为 1 时回传保存后的地址，为 2 时回传地址ID并继续下单。
     */
    public void saveAddress(final AddressVO address, final int type) {
        // Asks for a range check with a null first argument and the address's city, area and
        // position. The address is saved only after the check succeeds, so an address outside the
        // area is never stored.
        fuserApi.checkOrderRange(null, address.getCityCode(), address.getAreaCode(), address.getLatitude(), address.getLongitude())
                .enqueue(new ApiCallback<Empty>(context()) {
                    @Override
                    public void onSuccess(Empty empty) {
                        addAddress(address, type);
                    }

                    @Override
                    public void handleError(String code, String message) {
                        // Every error code from the check is shown as out of service area.
                        if (view != null) {
                            view.showOutOfServiceArea();
                        }
                    }
                });
    }

    private void addAddress(final AddressVO address, final int type) {
        fuserApi.addAddress(address).enqueue(new ApiCallback<JsonObject>(context()) {
            @Override
            public void onSuccess(JsonObject result) {
                if (view == null) {
                    return;
                }
                // The new id is read from the "result" member of the reply.
                String addressId = StringUtils.getJsonString(result, "result");
                // Only 2 takes this branch; any other type, not just 1, falls to the else branch.
                if (type == 2) {
                    view.onAddressIdSelected(addressId);
                } else {
                    // Writes the id into the caller's own AddressVO before handing it back, so the
                    // caller's object changes too.
                    address.setAddressId(addressId);
                    view.onAddressPicked(address);
                }
            }
        });
    }

    /**
     * Sends the request as built by the caller; the response goes to the view, which can then use
     * its orderId and payAmount.
     */
    public void createOrder(CreateOrderRequestVO request) {
        fuserApi.createOrder(request).enqueue(new ApiCallback<SmxcCreateOrderResponseVO>(context()) {
            @Override
            public void onSuccess(SmxcCreateOrderResponseVO response) {
                if (view != null) {
                    view.onOrderCreated(response);
                }
            }
        });
    }
}
