/*
 * Backs an order submit screen. It looks up price deduction and card coupon results, picks the car
 * to show, saves a new address, creates the order, suggests the next appointment slot and confirms
 * payment through the payForZero endpoint. The only shared state is selectedCar: callers set it,
 * and its id is added to the deduction and coupon requests. Results go to the view. A failed order
 * creation is also recorded as an analytics event, and a confirmed payment is broadcast as a
 * PaySuccessEvent on PubEventBus.
 */
package com.ralsarex.smxc.ui.presenter;

import com.google.gson.JsonObject;
import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.framework.util.CollectionUtils;
import com.ralsarex.framework.util.DateUtils;
import com.ralsarex.framework.util.Logger;
import com.ralsarex.huijia.tracking.TrackParams;
import com.ralsarex.huijia.event.PaySuccessEvent;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.api.ApiClient;
import com.ralsarex.huijia.pub.PubEventBus;
import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.ContextProvider;
import com.ralsarex.huijia.util.StringUtils;
import com.ralsarex.smxc.bean.AddressVO;
import com.ralsarex.smxc.bean.CreateOrderRequestVO;
import com.ralsarex.smxc.bean.DeductionResultVO;
import com.ralsarex.smxc.bean.PayCicCardCouponVO;
import com.ralsarex.smxc.bean.ProductVO;
import com.ralsarex.smxc.bean.SmxcCreateOrderResponseVO;
import com.ralsarex.smxc.bean.TimeItem;
import com.ralsarex.smxc.bean.UserAutoVO;
import com.ralsarex.smxc.bean.WcwAppointmentTime;
import com.ralsarex.smxc.a.AppointmentTimes;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class OrderSubmitPresenter extends BasePresenter<OrderSubmitPresenter.OrderSubmitView> {

    /**
     * Set from outside the presenter. When it is null, both loadDeduction and loadCicCoupon send
     * an empty string as the selected car id.
     */
    public UserAutoVO selectedCar;

    public void loadDeduction(final String productId, final String addressId,
                              final String couponId, final String invoiceType,
                              final int packageCount, final String invoiceHead) {
        String carId = selectedCar == null ? "" : selectedCar.getCarId();
        fuserApi.useDeduction(productId, addressId, couponId, invoiceType, packageCount,
                invoiceHead, carId).enqueue(new ApiCallback<DeductionResultVO>(context()) {
            @Override
            public void onSuccess(DeductionResultVO deductionResult) {
                if (view != null && deductionResult != null) {
                    view.showDeduction(deductionResult);
                }
            }
        });
    }

    public void loadCicCoupon(String couponId, final String orderId, final String carId) {
        // Two car ids are sent in this order: the selected car's id (or "" when none is selected),
        // then the carId argument.
        String car = selectedCar == null ? "" : selectedCar.getCarId();
        fuserApi.getCicCardCouponForPay(couponId, orderId, car, carId).enqueue(new ApiCallback<PayCicCardCouponVO>(context()) {
            @Override
            public void onSuccess(PayCicCardCouponVO cicCoupon) {
                if (view != null && cicCoupon != null) {
                    view.showCicCoupon(cicCoupon);
                }
            }
        });
    }

    public void loadUserCars(final boolean showMemberCar) {
        fuserApi.getUserCars().enqueue(new ApiCallback<ArrayList<UserAutoVO>>(context()) {
            @Override
            public void onSuccess(ArrayList<UserAutoVO> cars) {
                // With no cars, the view gets showCar(null) to signal that no car is available.
                if (CollectionUtils.isListEmpty(cars)) {
                    if (view != null) {
                        view.showCar(null);
                    }

                    return;
                }

                // In member mode the first car flagged as a member car is shown. If no car
                // qualifies while a view is attached, a toast reports the error instead.
                if (showMemberCar) {
                    for (UserAutoVO car : cars) {
                        if (car.isMemberCar() && view != null) {
                            view.showCar(car);
                            return;
                        }
                    }

                    AndroidUtils.showToast("系统异常，缺少会员车辆");
                } else {
                    // Otherwise the first car whose isDefault is exactly "1" wins, and the first
                    // car is the fallback. For example, [A:"0", B:"1"] shows B and [A:"0", C:null]
                    // shows A. "1".equals also tolerates a null flag.
                    for (UserAutoVO car : cars) {
                        if ("1".equals(car.getIsDefault())) {
                            if (view != null) {
                                view.showCar(car);
                            }

                            return;
                        }
                    }

                    if (view != null) {
                        view.showCar(cars.get(0));
                    }
                }
            }
        });
    }

    public void saveAddress(final AddressVO address) {
        fuserApi.addAddress(address).enqueue(new ApiCallback<JsonObject>(context()) {
            @Override
            public void onSuccess(JsonObject jsonObject) {
                if (jsonObject != null && view != null) {
                    // The server's "result" string becomes the new address id. It is written into
                    // the same AddressVO the caller passed in, so the caller's object is updated
                    // as well.
                    address.setAddressId(StringUtils.getJsonString(jsonObject, "result"));
                    view.showAddress(address);
                }
            }
        });
    }

    public void submitOrder(CreateOrderRequestVO request) {
        Logger.debug("--订单信息--" + request.toString());
        fuserApi.createOrder(request).enqueue(new ApiCallback<SmxcCreateOrderResponseVO>(context()) {
            @Override
            public void onSuccess(SmxcCreateOrderResponseVO smxcCreateOrderResponseVO) {
                if (view != null && smxcCreateOrderResponseVO != null) {
                    view.showOrderCreated(smxcCreateOrderResponseVO);
                }
            }

            @Override
            public void handleError(String code, String message) {
                super.handleError(code, message);
                // Base error handling runs first, then the server message is recorded as the
                // failure reason of an analytics event.
                MobclickAgent.onEvent(context(),
                        "order_submit_fail",
                        TrackParams.create().put("order_fail_reason", message));
            }
        });
    }

    public void loadAppointmentTimes(String regionCode, String storeCode) {
        ApiClient.getInstance().getFuserApi().getAppointmentTimesByCatalog(regionCode, storeCode)
                .enqueue(new ApiCallback<ArrayList<WcwAppointmentTime>>(context()) {
                    @Override
                    public void onSuccess(ArrayList<WcwAppointmentTime> times) {
                        if (CollectionUtils.isListEmpty(times) || view == null) {
                            return;
                        }

                        // Only the first appointment entry is used. The next available slot is
                        // computed from it.
                        WcwAppointmentTime time = times.get(0);
                        AppointmentTimes appointmentTimes = new AppointmentTimes(time);
                        TimeItem nextTime = appointmentTimes.getNextAvailableTime();
                        String startTime = formatTime(nextTime);

                        // The range is the formatted start time with its first five characters
                        // dropped, a dash, and an end time that DateUtils derives from the start
                        // hour, start minute and the entry's service minutes.
                        String timeRange = startTime.substring(5) + "-" + DateUtils.formatTime(nextTime.startHour, nextTime.startMinute, time.getServiceMin());
                        view.showAppointmentTime(startTime, timeRange);
                    }

                    @Override
                    public void handleError(String code, String message) {
                        // On error, no base handling runs. A default AppointmentTimes with a fixed
                        // duration of 40 minutes is used, so the view still gets a suggested slot.
                        if (view != null) {
                            AppointmentTimes appointmentTimes = new AppointmentTimes();
                            TimeItem nextTime = appointmentTimes.getNextAvailableTime();
                            String startTime = formatTime(nextTime);

                            String timeRange = startTime.substring(5) + "-" + DateUtils.formatTime(nextTime.startHour, nextTime.startMinute, 40);
                            view.showAppointmentTime(startTime, timeRange);
                        }
                    }
                });
    }

    /**
     * Builds the full date-time text from the start fields of the slot. It is used for both the
     * start time and, after trimming, the range.
     */
    private String formatTime(TimeItem time) {
        return DateUtils.formatDateTime(time.startYear, time.startMonth, time.startDay, time.startHour, time.startMinute);
    }

    public void confirmPayment(final String orderId) {
        ApiClient.getInstance().getFuserApi().payForZero(orderId)
                .enqueue(new ApiCallback<JsonObject>(context(), false) {
                    @Override
                    public void onSuccess(JsonObject smxcCreateOrderResponseVO) {
                        // The response body is not read. The pay-success event is posted before,
                        // and regardless of, the view check.
                        PubEventBus.getInstance().post(new PaySuccessEvent());

                        if (view != null) {
                            view.onOrderPaid(orderId);
                        }
                    }
                });
    }

    public interface OrderSubmitView extends ContextProvider {
        void showAddress(AddressVO address);

        void showDeduction(DeductionResultVO deductionResult);

        void showCicCoupon(PayCicCardCouponVO cicCoupon);

        void showProduct(ProductVO product);

        void showOrderCreated(SmxcCreateOrderResponseVO smxcCreateOrderResponseVO);

        void showCar(UserAutoVO car);

        void onOrderPaid(String orderId);

        void showAppointmentTime(String startTime, String timeRange);
    }
}
