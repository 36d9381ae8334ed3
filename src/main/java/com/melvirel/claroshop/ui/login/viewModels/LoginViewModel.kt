/*
 * LoginViewModel links the login screens to ApiRepository and SharedPreferencesManager. It swaps
 * an SSO authorization code for tokens, calls the user-info, address, logout and account-deletion
 * endpoints, and saves session and address data to preferences. Each token-using call reads the
 * token from preferences when it runs, so saveAccessAndRefreshToken must run first. All network
 * calls go through dataAccess and come back as NetworkResponse LiveData.
 */
package com.melvirel.claroshop.ui.login.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel

import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.connectivity.api.dataAccess
import com.melvirel.claroshop.connectivity.repository.ApiRepository
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.models.ModelLoginAccount

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import okhttp3.ResponseBody

import org.json.JSONArray

@HiltViewModel
class LoginViewModel @Inject constructor(
	private val api: ApiRepository,
	private val sharedPreferencesManager: SharedPreferencesManager
) : ViewModel() {

	/**
	 * Each value posted here is treated as an authorization code and starts a token exchange
	 * through response_ssoGetTokens.
	 */
	val ssoGetTokens: MutableLiveData<String> = MutableLiveData()
	/**
	 * switchMap drops the previous request's LiveData when a new code arrives, so observers see
	 * only the latest exchange, and nothing runs until this LiveData is observed.
	 */
	val response_ssoGetTokens: LiveData<NetworkResponse<ResponseBody>> =
		ssoGetTokens.switchMap { code ->
			dataAccess { api.postGetTokensSSO(
				"https://login.store.example/auth/realms/store/protocol/openid-connect/token",
				code,
				"authorization_code",
				"CLIENT_ID_PLACEHOLDER",
				"storeapp://www.store.example/authenticated"
			) }
		}

	fun getUserInfo() = dataAccess {
		// The token is read when the block runs, not when the ViewModel is built, so a newly saved
		// token is used.
		val header = "Bearer " + sharedPreferencesManager.getStringPrefVal("access_token")
		api.getNoHeaderIsApp("app/v1/user-info", header)
	}
	fun getDirecciones() = dataAccess {
		val header = "Bearer " + sharedPreferencesManager.getStringPrefVal("access_token")
		api.get("app/v1/address", header)
	}
	fun ssoLogOut() = dataAccess {
		val refresh: String = sharedPreferencesManager.getStringPrefVal("refresh_token")
		// Unlike the other calls, this access token is passed without the "Bearer " prefix, and
		// the refresh token goes in the logout body.
		val header = sharedPreferencesManager.getStringPrefVal("access_token")
		api.logOutSSO(
			"https://login.store.example/auth/realms/store/protocol/openid-connect/logout",
			refresh,
			"CLIENT_ID_PLACEHOLDER",
			"storeapp://www.store.example/authenticated",
			header
		)
	}
	fun deleteAccount(account: ModelLoginAccount) = dataAccess {
		val header = "Bearer " + sharedPreferencesManager.getStringPrefVal("access_token")
		api.postDeleteAccount("app/v1/delete-account", account, header)
	}

	/**
	 * Each argument is stored under the key with its own parameter name, so a later save
	 * overwrites the earlier user.
	 */
	fun saveUser(
		idUser: String,
		name: String,
		last_name: String,
		second_last_name: String,
		gender: String,
		birthday: String,
		email: String,
		idCarrito: String,
		sesionToken: String
	) {
		sharedPreferencesManager.setStringPrefVal("idUser", idUser)
		sharedPreferencesManager.setStringPrefVal("name", name)
		sharedPreferencesManager.setStringPrefVal("last_name", last_name)
		sharedPreferencesManager.setStringPrefVal("second_last_name", second_last_name)
		sharedPreferencesManager.setStringPrefVal("gender", gender)
		sharedPreferencesManager.setStringPrefVal("birthday", birthday)
		sharedPreferencesManager.setStringPrefVal("email", email)
		sharedPreferencesManager.setStringPrefVal("idCarrito", idCarrito)
		sharedPreferencesManager.setStringPrefVal("sesionToken", sesionToken)
	}
	fun saveAccessAndRefreshToken(access_token: String, refresh_token: String) {
		sharedPreferencesManager.setStringPrefVal("access_token", access_token)
		sharedPreferencesManager.setStringPrefVal("refresh_token", refresh_token)
	}
	fun saveDireccionPredeterminada(data: JSONArray) {
		// An empty array leaves the saved default address as it was, and only the first element is
		// read.
		if(data.length() > 0) {
			val jsonObject = data.getJSONObject(0)
			val id: String = jsonObject.getString("id")
			val dnombre: String = jsonObject.getString("nombre")
			val dDireccion: String
			// If "calle" is empty, the "direccion" field is saved as the street line.
			dDireccion = if (jsonObject.getString("calle") == "") {
				jsonObject.getString("direccion")
			} else {
				jsonObject.getString("calle")
			}
			val cp: String = jsonObject.getString("codigoPostal")
			// Only the first word of the name is kept: nombre "Casa Norte" and cp "01234" give
			// "Enviar a Casa - CP 01234".
			val dirision_secondLine = java.lang.String.format(
				"%s %s - %s %s",
				"Enviar a",
				dnombre.split(" ").toTypedArray()[0],
				"CP",
				cp
			)
			sharedPreferencesManager.setStringPrefVal("idDireccionPredeterminada", id)
			sharedPreferencesManager.setStringPrefVal("direccionPredeterminada", dirision_secondLine);
			sharedPreferencesManager.setStringPrefVal("cp", cp);
			sharedPreferencesManager.setStringPrefVal("calle", dDireccion);
		}
	}

}
