// Stand-in for Huawei Mobile Services (not served by any registry): the pending result of an HMS call; without the services none succeeds.
package com.huawei.hmf.tasks;

public class Task<T> {

    public Task<T> addOnSuccessListener(OnSuccessListener<T> listener) {
        return this;
    }
}
