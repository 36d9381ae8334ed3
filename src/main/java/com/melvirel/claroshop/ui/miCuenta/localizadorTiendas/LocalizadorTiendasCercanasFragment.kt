/*
 * Shows nearby stores on a map, centers it on the user's last known location when the location
 * button is pressed, and shows a detail card when a store marker is tapped. onViewCreated starts
 * the asynchronous map load and sets up the location client and button. onMapReady stores the map,
 * which createTiendas (through setTiendas) and getLocation both need before they run. Each
 * marker's tag holds its index in vm.modelData, and showTiendaSelected uses that index to fill the
 * card in binding.lyTienda.
 */
package com.melvirel.claroshop.ui.miCuenta.localizadorTiendas

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

import com.melvirel.claroshop.R
import com.melvirel.claroshop.databinding.FragmentLocalizadorTiendasCercanasBinding
import com.melvirel.claroshop.databinding.WidgetLocalizadorTiendaBinding
import com.melvirel.claroshop.models.LocalizadorTiendaModel
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.viewModels.LocalizadorTiendasViewModel
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.firebase.crashlytics.FirebaseCrashlytics

import dagger.hilt.android.AndroidEntryPoint

/**
 * Extends the Hilt-generated base class for injection and implements OnMapReadyCallback so that
 * getMapAsync delivers the map to onMapReady.
 */
@AndroidEntryPoint(Fragment::class)
class LocalizadorTiendasCercanasFragment : Hilt_LocalizadorTiendasCercanasFragment(), OnMapReadyCallback {

    private lateinit var binding: FragmentLocalizadorTiendasCercanasBinding
    /**
     * Assigned only in onMapReady, so reading it before the asynchronous callback throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mMap: GoogleMap
    private lateinit var mFusedLocationClient: FusedLocationProviderClient
    /**
     * Scoped to the host activity, so the store list in modelData is shared with anything else in
     * that activity that uses the same view model.
     */
    private val vm: LocalizadorTiendasViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLocalizadorTiendasCercanasBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initMap()
        init()
    }

    fun initMap() {
        // The layout must contain a SupportMapFragment with id mapa, or this cast throws.
        val mapFragment = childFragmentManager.findFragmentById(R.id.mapa) as SupportMapFragment
        mapFragment.getMapAsync(this)
    }

    fun init() {
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(requireContext())

        binding.ubicacion.setOnClickListener {
            getUbicacion()
        }
    }

    fun createTiendas() {
        // The marker tag is the store's position in modelData, so the list must keep its order
        // until a marker is tapped.
        vm.modelData.forEachIndexed { index, model ->
            try {
                mMap.addMarker(
                    MarkerOptions()
                        .position(LatLng(model.latitude.toDouble(), model.longitude.toDouble()))
                        .title(model.name)
                        .icon(bitmapDescriptorFromVector(requireContext(), R.drawable.ic_pin_mapa)))?.tag = index
            } catch (e: Throwable) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    fun getUbicacion() {
        // Clears any open store card before locating the user.
        binding.lyTienda.removeAllViews()

        getLocation()
    }

    private fun getLocation() {
        // Both coarse and fine permission must be granted. Otherwise permissions are requested and
        // nothing else happens in this call.
        if (checkPermissions()) {
            if (isLocationEnabled()) {
                // lastLocation can give null, for example when there is no cached fix. In that
                // case the camera stays put and only a Crashlytics key is set.
                mFusedLocationClient.lastLocation.addOnSuccessListener { task ->
                    if (task != null) {
                        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(task.latitude, task.longitude), 14F))
                    } else {
                        FirebaseCrashlytics.getInstance().setCustomKey(
                            "general_error", "error en localizador de tiendas cercanas fragment task.result is null"
                        )
                    }
                }
            } else {
                // Location services are off, so the system settings screen opens instead of
                // reading a location.
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
        } else {
            requestPermissions()
        }
    }

    private fun isLocationEnabled(): Boolean {
        val locationManager =
            requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Returns true when either the GPS or the network provider is on.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(
            LocationManager.NETWORK_PROVIDER
        )
    }

    private fun checkPermissions(): Boolean {
        if (ActivityCompat.checkSelfPermission(
                requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                requireContext(), Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            return true
        }
        return false
    }

    private fun requestPermissions() {
        // Requests both permissions from the activity with request code 1, so the result goes to
        // the activity, not this fragment.
        ActivityCompat.requestPermissions(
            requireActivity(), arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION
            ), 1
        )
    }

    /**
     * Runs the whole check sequence again, so if permission is still missing it is requested
     * again.
     */
    fun responsePermissions() {
        getLocation()
    }

    /**
     * Map markers need a bitmap, so the vector is drawn at its intrinsic size onto an ARGB_8888
     * bitmap. Returns null if the drawable resource can't be loaded.
     */
    private fun bitmapDescriptorFromVector(context: Context, vectorResId: Int): BitmapDescriptor? {
        val vectorDrawable: Drawable = ContextCompat.getDrawable(context, vectorResId) ?: return null
        vectorDrawable.setBounds(
            0, 0, vectorDrawable.intrinsicWidth, vectorDrawable.intrinsicHeight
        )
        val bitmap = Bitmap.createBitmap(
            vectorDrawable.intrinsicWidth, vectorDrawable.intrinsicHeight, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        vectorDrawable.draw(canvas)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    /**
     * Adds the markers for modelData. It must run after onMapReady, because createTiendas uses
     * mMap.
     */
    fun setTiendas() {
        createTiendas()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap

        // The listener returns showTiendaSelected's result, true, which marks the click as handled
        // by this code.
        mMap.setOnMarkerClickListener { marker ->
            showTiendaSelected(marker.tag as Int)
        }

        // Move the camera to the default start location
        val startLocation = LatLng(19.432608, -99.133209)
        // newLatLng keeps the map's current zoom. Only getLocation sets zoom 14.
        mMap.moveCamera(CameraUpdateFactory.newLatLng(startLocation))
    }

    fun showTiendaSelected(index: Int): Boolean {
        // Inflated with no parent, because it is attached to lyTienda below.
        val bindingWiget = WidgetLocalizadorTiendaBinding.inflate(layoutInflater, null, false)

        // The index comes from the marker tag set in createTiendas.
        val model = vm.modelData[index] as LocalizadorTiendaModel

        val address = "${model.street} ${model.number} ${model.suburb} ${model.state} ${model.suburb}, CP ${model.zipCode}"
        val horario = "Horario ${model.schedule}"
        val telefono = "Telefono ${model.ladaPhone}${model.numberPhone}"

        bindingWiget.title.text = model.name
        bindingWiget.dir.text = address
        bindingWiget.horario.text = horario
        bindingWiget.telefono.text = telefono
        bindingWiget.recoger.visibility = View.GONE
        bindingWiget.radio.visibility = View.GONE

        // Replaces the previous card so that only one store is shown at a time.
        binding.lyTienda.removeAllViews()
        binding.lyTienda.addView(bindingWiget.root)

        bindingWiget.btnLlegar.setOnClickListener {
            Router.goToGoogleMaps(requireActivity(), model.latitude, model.longitude)
        }

        bindingWiget.btnLlamar.setOnClickListener {
            // The number dialed is ladaPhone followed directly by numberPhone, the same digits
            // shown in the card's telefono text.
            Router.goToActionDial(requireActivity(), "${model.ladaPhone}${model.numberPhone}")
        }

        return true
    }
}
