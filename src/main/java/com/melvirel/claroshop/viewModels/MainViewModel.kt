/*
 * Holds UI flags for the main screen and the detail loading state as LiveData. Each Boolean flag
 * has a public mutable backing field and a read-only LiveData view that observers subscribe to.
 */
package com.melvirel.claroshop.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.melvirel.claroshop.connectivity.repository.ApiRepository
import com.melvirel.claroshop.di.SharedPreferencesManager

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MainViewModel
@Inject
constructor(private val api: ApiRepository, private val sharedPreferencesManager: SharedPreferencesManager,
) : ViewModel() {

    var mutableLoadingshow : MutableLiveData<Boolean> = MutableLiveData()
    var mutableLoadingshowDetalle : MutableLiveData<Boolean> = MutableLiveData()

    // The getter reads the field on every access, so assigning a new MutableLiveData to
    // mutableLoadingshow changes what later readers observe.
    val loadingShow: LiveData<Boolean>
        get() = mutableLoadingshow

    val loadingShowDetalle: LiveData<Boolean>
        get() = mutableLoadingshowDetalle

    var mutableCpClick : MutableLiveData<Boolean> = MutableLiveData()

    val cpClick: LiveData<Boolean>
        get() = mutableCpClick

    var mutableCpChange : MutableLiveData<Boolean> = MutableLiveData()

    val cpChange: LiveData<Boolean>
        get() = mutableCpChange

    // These two have no read-only view and are written and observed directly.
    val emarsysHaveSimilares : MutableLiveData<Boolean> = MutableLiveData()
    val changeCartCounter : MutableLiveData<String> = MutableLiveData()

}
