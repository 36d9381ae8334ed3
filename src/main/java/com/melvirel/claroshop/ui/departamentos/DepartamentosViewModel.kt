/*
 * Holds the department screen's state and exposes the categories request as LiveData that wraps
 * the raw response body. It also defines the type codes the category adapter uses to pick each
 * row's background.
 */
package com.melvirel.claroshop.ui.departamentos

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.connectivity.api.dataAccess
import com.melvirel.claroshop.connectivity.repository.ApiRepository
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.models.DepartamentosModel
import dagger.hilt.android.lifecycle.HiltViewModel
import okhttp3.ResponseBody
import javax.inject.Inject

@HiltViewModel
class DepartamentosViewModel @Inject constructor(
    private val api: ApiRepository,
    private val sharedPreferencesManager: SharedPreferencesManager
    ): ViewModel() {

    /**
     * Because this list is kept in the ViewModel, its contents outlive configuration changes of
     * the screen.
     */
    var departamentos : ArrayList<DepartamentosModel> = arrayListOf()

    var positionSelected = 0

    /**
     * Wraps a GET of the categories path in dataAccess, and callers observe the returned LiveData
     * to get the NetworkResponse.
     */
    fun getDepartamentos_2 (): LiveData<NetworkResponse<ResponseBody>> = dataAccess {
        api.simpleGet("app/ApiRest/Categorias")
    }

    /**
     * These codes are compared with DepartamentosModel.type in adapters.DepartamentosAdapter.
     */
    companion object {
        const val TYPE_NORMAL = 0
        const val TYPE_TOP = 1
        const val TYPE_BOTTOM = 2
        const val TYPE_SELECT = 3
        const val TYPE_TOP_BOTTOM = 4
    }

}
