// Stand-in for Huawei Mobile Services (not served by any registry): told of the result of a successful HMS call.
package com.huawei.hmf.tasks;

public interface OnSuccessListener<T> {

    void onSuccess(T result);
}
