/*
 * Displays a list of departments and the subcategories of the selected one. The list comes either
 * from a network call through the view model or from a child list passed in the launching intent,
 * depending on the "viewComing" extra. Fetched entries are filtered to visible ones and stored in
 * the view model. setSelected then assigns a type to each entry around vm.positionSelected and
 * pushes the list to both adapters. Adapter clicks come back through itemClick, which either
 * reselects a department or opens search results for a subcategory.
 */
package com.melvirel.claroshop.ui.departamentos

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.melvirel.claroshop.connectivity.api.NetworkResponse.Status
import com.melvirel.claroshop.connectivity.api.convertToObject
import com.melvirel.claroshop.connectivity.repository.ApiRepository
import com.melvirel.claroshop.databinding.ContainerDepartamentosBinding
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.functionsMain.BottomBarAction
import com.melvirel.claroshop.interfaces.InterfaceItems
import com.melvirel.claroshop.models.DepartamentosModel
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.ui.buscador.anteater.BuscadorActivity
import com.melvirel.claroshop.ui.departamentos.adapters.DepartamentosAdapter
import com.melvirel.claroshop.ui.departamentos.adapters.DepartamentosItemsAdapter
import com.melvirel.claroshop.utils.CustomSnack
import com.melvirel.claroshop.utils.Dialogos
import com.melvirel.claroshop.utils.UtilsFunctions
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONArray
import org.json.JSONObject
import javax.inject.Inject

@AndroidEntryPoint(AppCompatActivity::class)
class DepartamentosActivity : Hilt_DepartamentosActivity(), InterfaceItems {

  private lateinit var binding: ContainerDepartamentosBinding
  private val vm: DepartamentosViewModel by viewModels()
  private lateinit var departamentosAdapter: DepartamentosAdapter
  private lateinit var departamentosItemsAdapter: DepartamentosItemsAdapter
  private lateinit var customSnack: CustomSnack
  private lateinit var loading: AlertDialog

  /**
   * Zero means the departments are fetched from the network; any other value means they come from
   * the intent's "childs" extra.
   */
  private var viewComing = 0
  /**
   * Assigned only when viewComing is nonzero, so it must not be read on the network path.
   */
  private lateinit var childs: ArrayList<DepartamentosModel>
  private var nameChild = ""

  @Inject lateinit var preferencesManager: SharedPreferencesManager
  @Inject lateinit var apiRepository: ApiRepository

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ContainerDepartamentosBinding.inflate(layoutInflater)
    setContentView(binding.root)

    getDataIntent()
    initToolbar()
    initRecyclerView()
    init()
  }

  fun getDataIntent() {
    viewComing = intent.getIntExtra("viewComing", 0)
    if (viewComing != 0) {
      nameChild = intent.getStringExtra("nameChild") ?: ""
      @Suppress("UNCHECKED_CAST")
      childs = intent.getSerializableExtra("childs") as ArrayList<DepartamentosModel>
    }
  }

  fun initToolbar() {
    binding.lyReal.toolbarCategorias.imgHome.setOnClickListener { finish() }
    binding.lyReal.toolbarCategorias.cardBuscador.setOnClickListener { Router.goBuscador(this) }
    initBottomMenu()
  }

  fun initBottomMenu() {
    // The bottom bar needs preferencesManager, so this must run after Hilt has injected the fields
    // in super.onCreate.
    BottomBarAction(this, -2, binding.lyBottomMenu.menuLy, preferencesManager).init()
  }

  fun initRecyclerView() {
    departamentosAdapter = DepartamentosAdapter(this, this)
    binding.lyReal.recyclerView.adapter = departamentosAdapter
    departamentosItemsAdapter = DepartamentosItemsAdapter(this, this)
    binding.lyReal.childs.adapter = departamentosItemsAdapter
  }

  fun init() {
    loading = Dialogos.showLoading(this)
    customSnack = CustomSnack(this, binding.root)

    if (viewComing != 0) {
      // The with block brings UtilsFunctions' show() extension into scope; the title is revealed
      // only on the child path.
      with(UtilsFunctions) { binding.lyReal.txtTitle.show() }
      binding.lyReal.txtTitle.text = nameChild
    }

    if (viewComing == 0) {
      getDepartamentos()
    } else {
      createDepartamentos()
    }
  }

  fun getDepartamentos() {
    // The observer runs on each emission, so the loading dialog is shown and dismissed as the
    // status moves between LOADING and SUCCESS or ERROR.
    vm.getDepartamentos_2().observe(this) { response ->
      when (response.status) {
        Status.LOADING -> loading.show()

        Status.SUCCESS -> {
          loading.dismiss()
          // Only an HTTP 200 body is parsed; any other SUCCESS code just dismisses the dialog and
          // leaves the list unchanged.
          if (response.code == 200) {
            response.data?.let { data ->
              val jsonObject = convertToObject(data.string())

              // A missing "data" key or a malformed entry is reported to Crashlytics. If loadData
              // fails partway, vm.departamentos keeps the entries added so far, but the adapters
              // are not refreshed.
              try {
                val jsonArray = jsonObject.getJSONArray("data")
                loadData(jsonArray)
              } catch (e: Throwable) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)
              }
            }
          }
        }

        Status.ERROR -> showError()

        else -> {}
      }
    }
  }

  fun createDepartamentos() {
    // This path does not call setSelected, so types keep their incoming values and the subcategory
    // adapter stays empty.
    vm.departamentos.clear()
    childs.forEach { child ->
      val departamento =
          DepartamentosModel(child.id, child.name, child.icon, child.visible, child.subcat)
      if (child.visible == 1) {
        vm.departamentos.add(departamento)
      }
    }
    departamentosAdapter.dataChange(vm.departamentos)
  }

  fun loadData(data: JSONArray) {
    vm.departamentos.clear()
    val gson = Gson()
    for (i in 0 until data.length()) {
      val item = data.getJSONObject(i)
      val id = item.getString("id_cat")
      val name = item.getString("nombre")
      val icon = item.getString("icon")
      val visible = item.getInt("visible")
      // The "subcat" array is parsed with Gson into the same model type, which gives one level of
      // nesting.
      val subcat =
          gson.fromJson(
              item.getJSONArray("subcat").toString(), Array<DepartamentosModel>::class.java)
      val departamento = DepartamentosModel(id, name, icon, visible, subcat.toList())
      // Hidden entries are dropped, so positionSelected and click positions index the filtered
      // list, not the server array.
      if (visible == 1) {
        vm.departamentos.add(departamento)
      }
    }
    setSelected()
  }

  fun showError() {
    loading.dismiss()
    customSnack.showMessage("Inténtalo más tarde", 0)
  }

  // Assigns a display type to the selected department and to its neighbours
  fun setSelected() {
    if (vm.departamentos.isEmpty()) return

    // Types are reset first so marks from an earlier selection do not remain.
    vm.departamentos.forEach { it.type = 0 }

    // Example with size 5 and position 2: index 0 gets 1, then indexes 1, 3 and 4 get 2, 1 and 2,
    // and index 2 gets 3, giving [1,2,3,1,2]. With size 2 and position 0, the last-index write
    // turns 1 into 4, giving [3,4].
    try {
      if (vm.departamentos.size > 1) {
        if (vm.positionSelected == 0) {
          vm.departamentos[1].type = 1

          if (vm.departamentos.size == 2) {
            vm.departamentos[vm.departamentos.size - 1].type = 4
          } else {
            vm.departamentos[vm.departamentos.size - 1].type = 2
          }
        } else if (vm.positionSelected == 1) {
          if (vm.departamentos.size == 2) {
            vm.departamentos[vm.departamentos.size - 2].type = 4
          } else {
            vm.departamentos[vm.positionSelected - 1].type = 4
            vm.departamentos[vm.positionSelected + 1].type = 1
            vm.departamentos[vm.departamentos.size - 1].type = 2
          }
        } else {
          vm.departamentos[0].type = 1

          if (vm.positionSelected == vm.departamentos.size - 2) {
            vm.departamentos[vm.positionSelected - 1].type = 2
            vm.departamentos[vm.departamentos.size - 1].type = 4
          } else if (vm.positionSelected == vm.departamentos.size - 1) {
            vm.departamentos[vm.positionSelected - 1].type = 2
          } else {
            vm.departamentos[vm.positionSelected - 1].type = 2
            vm.departamentos[vm.positionSelected + 1].type = 1
            vm.departamentos[vm.departamentos.size - 1].type = 2
          }
        }
      }
    } catch (e: Throwable) {
      FirebaseCrashlytics.getInstance().recordException(e)
      e.printStackTrace()
    }

    // This line is outside the try, so positionSelected must be a valid index into the filtered
    // list. With a single entry, only this assignment applies.
    vm.departamentos[vm.positionSelected].type = 3
    departamentosAdapter.dataChange(vm.departamentos)
    // If the selected department has a null subcat, the items adapter keeps showing the previous
    // list.
    vm.departamentos[vm.positionSelected].subcat?.let {
      departamentosItemsAdapter.dataChange(it)
    }
  }

  fun goDepartamentos(json: JSONObject) {
    // The position comes from the department adapter's click payload and replaces the selection
    // stored in the view model.
    vm.positionSelected = json.getInt("position")
    setSelected()
  }

  fun goDepartamento(json: JSONObject) {
    val id = json.getString("id")
    val nameChild = json.getString("nameChild")
    Router.goBuscadorResultadosAnteaterUrl(
        this, "", id, nameChild, BuscadorActivity.VIEW_COMING_CATEGORY)
  }

  /**
   * Any action other than these two strings is ignored.
   */
  override fun itemClick(action: String, json: JSONObject) {
    when (action) {
      "departamentoSelected" -> goDepartamentos(json)
      "departamentoItemSelected" -> goDepartamento(json)
    }
  }
}
