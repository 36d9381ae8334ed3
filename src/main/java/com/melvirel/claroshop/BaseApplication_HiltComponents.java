/*
 * Declares the Dagger component tree Hilt uses to inject the app. It has one root singleton
 * component and nested subcomponents for the activity-retained, activity, ViewModel, fragment,
 * view, view-with-fragment and service lifetimes. A parent reaches each child only through a small
 * module that names the child as a subcomponent and binds the child's builder to the matching Hilt
 * builder type, so Hilt's managers can ask any parent for a builder of that general type. Bindings
 * flow downward: what the application and retained-level modules provide is visible in every
 * descendant. Activities and fragments are wired in by injector interfaces the activity and
 * fragment components implement. ViewModels are wired by a key set in the retained component
 * paired with a provider map in the ViewModel component.
 */
package com.melvirel.claroshop;

import com.melvirel.claroshop.di.ActivityModule;
import com.melvirel.claroshop.di.AppModule;
import com.melvirel.claroshop.ui.SplashActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.actionsActivity.SolicitarLoginActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.actionsActivity.viewModels.ActionsActivityViewModel_HiltModules;
import com.melvirel.claroshop.ui.afiliados.AfiliadosMidlewareActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.afiliados.AfiliadosViewModel_HiltModules;
import com.melvirel.claroshop.ui.buscador.algolia.BuscadorAlgoliaActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.buscador.algolia.BuscadorResultadosAlgoliaActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.buscador.algolia.fragmentos.FiltrosAlgoliaFragment_GeneratedInjector;
import com.melvirel.claroshop.ui.buscador.algolia.fragmentos.FiltrosCheckBoxAlgoliaFragment_GeneratedInjector;
import com.melvirel.claroshop.ui.buscador.algolia.fragmentos.ResultadosAlgoliaFragment_GeneratedInjector;
import com.melvirel.claroshop.ui.buscador.algolia.viewModels.BuscadorResultadosAlgoliaViewModel_HiltModules;
import com.melvirel.claroshop.ui.buscador.anteater.BuscadorActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.buscador.anteater.BuscadorResultadosAnteaterActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.buscador.anteater.filtros.BuscadorFiltrosAnteaterActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.buscador.anteater.viewModels.BuscadorResultadosAnteaterViewModel_HiltModules;
import com.melvirel.claroshop.ui.buscador.anteater.viewModels.BuscadorViewModel_HiltModules;
import com.melvirel.claroshop.ui.caja.CajaConfirmarPagoActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.caja.CajaThankYouPageActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.caja.formasPago.CajaFormasPagoActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.caja.formasPago.CajaFormasPagoGuardadasActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.caja.formasPago.cupon.CajaCuponActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.caja.formasPago.tarjetaSears.CajaTarjetaSearsAddActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.caja.formasPago.tc.CajaMensualidadesActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.caja.formasPago.tc.CajaTarjetaCreditoAddActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.caja.formasPago.tc.CajaTarjetaCreditoDireccionActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.caja.formasPago.tc.CajaTarjetaCreditoDireccionAddActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.caja.formasPago.tc.CajaTarjetaCreditoEditarActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.caja.formasPago.viewModels.CajaFormasPagoGuardadasViewModel_HiltModules;
import com.melvirel.claroshop.ui.caja.formasPago.viewModels.CajaFormasPagoViewModel_HiltModules;
import com.melvirel.claroshop.ui.caja.formasPago.viewModels.CajaTarjetaCreditoViewModel_HiltModules;
import com.melvirel.claroshop.ui.caja.monedero.CajaMonederoActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.caja.monedero.CajaMonederoViewModel_HiltModules;
import com.melvirel.claroshop.ui.caja.paypal.CajaPaypalActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.caja.paypal.CajaPaypalMesesActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.caja.promocionesSears.CajaPromocionesSearsActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.caja.promocionesSears.CajaPromocionesSearsViewModel_HiltModules;
import com.melvirel.claroshop.ui.caja.recogeTienda.CajaRecogeTiendaActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.caja.recogeTienda.viewModels.CajaRecogeTiendaViewModel_HiltModules;
import com.melvirel.claroshop.ui.caja.telmex.CajaTelmexActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.caja.telmex.CajaTelmexFormularioActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.caja.telmex.CajaTelmexViewModel_HiltModules;
import com.melvirel.claroshop.ui.caja.viewModels.CajaMainViewModel_HiltModules;
import com.melvirel.claroshop.ui.caja.viewModels.CajaThankYouPageViewModel_HiltModules;
import com.melvirel.claroshop.ui.carrito.CarritoActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.carrito.viewModels.CarritoViewModel_HiltModules;
import com.melvirel.claroshop.ui.chatClara.ChatClaraActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.chatClara.DialogTutorialChatFragment_GeneratedInjector;
import com.melvirel.claroshop.ui.chatClara.WebChatClaraActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.chatClara.viewmodel.ChatClaraViewModel_HiltModules;
import com.melvirel.claroshop.ui.credito.aceptarCredito.AceptarCreditoCSActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.credito.checkout.CheckoutMensualidadesActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.credito.checkout.CheckoutSuccessPayActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.credito.checkout.otpCheckout.CheckoutCodeConfirmationActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.credito.checkout.viewModels.CheckoutViewModel_HiltModules;
import com.melvirel.claroshop.ui.credito.main.MiddleWareCreditoActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.credito.pagarCredito.pagos.CreditoPagoSpeiActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.credito.pagarCredito.pagos.CreditoPagoTiendaActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.credito.pagarCredito.pagos.CreditoTarjetasCreditoActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.credito.pagarCredito.pagos.tc.creditoAgregarTarjetas.CreditoDireccionesListActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.credito.pagarCredito.pagos.tc.creditoPagarConTarjetas.PagarTarjetaCreditoActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.credito.pagarCredito.pagos.tc.creditoPagarConTarjetas.PagoExitosoActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.credito.pagarCredito.seleccionarMonto.SeleccionarMontoPagarActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.credito.pagarCredito.viewModels.CreditoPagarViewModel_HiltModules;
import com.melvirel.claroshop.ui.credito.solicitudcredito.LandingSolicitudCreditoActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.credito.usuarioConCredito.CreditoActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.credito.usuarioConCredito.CreditoVencidoActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.credito.usuarioConCredito.CreditoViewModel_HiltModules;
import com.melvirel.claroshop.ui.credito.usuarioConCredito.resumen.AccountStatementsActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.credito.usuarioConCredito.resumen.ResumeCreditActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.credito.usuarioSincredito.CreditoValidateStatusActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.credito.usuarioSincredito.CreditoValidateStatusViewModel_HiltModules;
import com.melvirel.claroshop.ui.credito.usuarioSincredito.solicitudCredito.AntesDeEmpezarctivity_GeneratedInjector;
import com.melvirel.claroshop.ui.credito.usuarioSincredito.solicitudCredito.CreaTuNIPActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.credito.usuarioSincredito.solicitudCredito.EscanearID_GeneratedInjector;
import com.melvirel.claroshop.ui.credito.usuarioSincredito.solicitudCredito.FormularioAcercaDeActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.credito.usuarioSincredito.solicitudCredito.FormularioDireccionActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.credito.usuarioSincredito.solicitudCredito.FormularioEnterasteActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.credito.usuarioSincredito.solicitudCredito.FormularioIngresoActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.credito.usuarioSincredito.solicitudCredito.FormularioOcupacionActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.credito.usuarioSincredito.solicitudCredito.MisDatosTelmexActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.credito.usuarioSincredito.solicitudCredito.PermisosActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.credito.usuarioSincredito.solicitudCredito.PermisosRechazadosActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.credito.usuarioSincredito.solicitudCredito.SolicitudCredito3Activity_GeneratedInjector;
import com.melvirel.claroshop.ui.credito.usuarioSincredito.solicitudCredito.SolicitudCreditoSuccessActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.credito.usuarioSincredito.solicitudCredito.viewModels.EscanearIDViewModel_HiltModules;
import com.melvirel.claroshop.ui.credito.usuarioSincredito.solicitudCredito.viewModels.TelmexViewModel_HiltModules;
import com.melvirel.claroshop.ui.departamentos.DepartamentosActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.departamentos.DepartamentosViewModel_HiltModules;
import com.melvirel.claroshop.ui.detalle.DetalleAgregarACarritoActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.detalle.DetalleProductoActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.detalle.DetalleProductoFragment_GeneratedInjector;
import com.melvirel.claroshop.ui.detalle.DetalleRecogeTiendaActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.detalle.DetalleSimilaresFragment_GeneratedInjector;
import com.melvirel.claroshop.ui.detalle.DetalleZoomActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.detalle.promociones.DetalleFormasPagoActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.detalle.promociones.PromocionesActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.detalle.reviews.DetalleReviewsActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.home.HomeActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.home.viewModels.HomeViewModel_HiltModules;
import com.melvirel.claroshop.ui.liveStream.LiveStreamMidlewareActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.liveStream.LiveStreamViewModel_HiltModules;
import com.melvirel.claroshop.ui.login.AuthenticatedActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.login.viewModels.LoginViewModel_HiltModules;
import com.melvirel.claroshop.ui.mesaRegalos.MesaRegalosHomeActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.mesaRegalos.MesaRegalosMiddlewareActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.mesaRegalos.MesaRegalosMiddlewareViewModel_HiltModules;
import com.melvirel.claroshop.ui.mesaRegalos.actions.MesaRegalosCreateReviewActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.mesaRegalos.actions.MesaRegalosPlanesActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.mesaRegalos.actions.MesaRegalosReviewsActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.mesaRegalos.actions.buscarMesa.MesaRegalosBuscadorActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.mesaRegalos.actions.buscarMesa.MesaRegalosBuscadorViewModel_HiltModules;
import com.melvirel.claroshop.ui.mesaRegalos.actions.buscarMesa.MesaRegalosBusquedaResultadosActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.mesaRegalos.actions.viewModels.MesaRegalosOpinionesViewModel_HiltModules;
import com.melvirel.claroshop.ui.mesaRegalos.agregarRegalos.MesaRegalosAddFromDetalleProductActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.mesaRegalos.agregarRegalos.MesaRegalosAddProductSizeActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.mesaRegalos.agregarRegalos.MesaRegalosAgregarRegaloActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.mesaRegalos.agregarRegalos.MesasRegalosViewModel_HiltModules;
import com.melvirel.claroshop.ui.mesaRegalos.agregarRegalos.viewModels.MesaRegalosAddProductSizeViewModel_HiltModules;
import com.melvirel.claroshop.ui.mesaRegalos.carrito.MesaRegalosCarritoActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.mesaRegalos.carrito.MesaRegalosInvitadoActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.mesaRegalos.carrito.viewModels.MesaRegalosCarritoViewModel_HiltModules;
import com.melvirel.claroshop.ui.mesaRegalos.carrito.viewModels.MesaRegalosInvitadoViewModels_HiltModules;
import com.melvirel.claroshop.ui.mesaRegalos.crearMesa.MesaRegalosCrear1Activity_GeneratedInjector;
import com.melvirel.claroshop.ui.mesaRegalos.crearMesa.MesaRegalosCrear4Activity_GeneratedInjector;
import com.melvirel.claroshop.ui.mesaRegalos.crearMesa.MesaRegalosCrear6Activity_GeneratedInjector;
import com.melvirel.claroshop.ui.mesaRegalos.crearMesa.MesaRegalosCrearDirActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.mesaRegalos.crearMesa.viewModels.CrearMesaRegalosViewModel_HiltModules;
import com.melvirel.claroshop.ui.mesaRegalos.finalizarPago.MesaRegalosFinalizar1Activity_GeneratedInjector;
import com.melvirel.claroshop.ui.mesaRegalos.finalizarPago.MesaRegalosFinalizar2Activity_GeneratedInjector;
import com.melvirel.claroshop.ui.mesaRegalos.home.MesaRegalosHomeMesasActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.mesaRegalos.home.misRegalos.MesaRegalosMisRegalosActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.mesaRegalos.home.viewModels.HomeMesasRegalosViewModel_HiltModules;
import com.melvirel.claroshop.ui.mesaRegalos.misMesas.MesaRegalosMisMesasActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.mesaRegalos.misMesas.regalosRecibidos.MesaRegalosMonederoActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.mesaRegalos.misMesas.regalosRecibidos.MesaRegalosRegaloRecibidoDetalleActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.mesaRegalos.misMesas.regalosRecibidos.MesaRegalosRegalosRecibidosActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.mesaRegalos.misMesas.viewModels.MesaRegalosMisMesasViewModel_HiltModules;
import com.melvirel.claroshop.ui.miCuenta.AjustesActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.miCuenta.MenuActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.miCuenta.MiCuentaActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.miCuenta.WebActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.miCuenta.direcciones.CrearDireccionActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.miCuenta.direcciones.DireccionesEntregaActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.miCuenta.direcciones.viewModels.DireccionesViewModel_HiltModules;
import com.melvirel.claroshop.ui.miCuenta.eliminarCuenta.EliminarCuentaActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.miCuenta.eliminarCuenta.EliminarCuentaSuccessActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.miCuenta.historial.HistorialUltimoVistoActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.miCuenta.historial.HistorialUltimoVistoViewModel_HiltModules;
import com.melvirel.claroshop.ui.miCuenta.localizadorTiendas.LocalizadorTiendasActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.miCuenta.localizadorTiendas.LocalizadorTiendasCercanasFragment_GeneratedInjector;
import com.melvirel.claroshop.ui.miCuenta.localizadorTiendas.LocalizadorTiendasListadoFragment_GeneratedInjector;
import com.melvirel.claroshop.ui.miCuenta.menuActivities.ContactoActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.miCuenta.menuActivities.ServicioClienteActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.miCuenta.menuActivities.TiendasActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.miCuenta.pedidos.PedidosActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.miCuenta.pedidos.PedidosDetalleActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.miCuenta.pedidos.PedidosViewModel_HiltModules;
import com.melvirel.claroshop.ui.miCuenta.pedidos.ayuda.AyudaDinamicaDetailActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.miCuenta.pedidos.ayuda.AyudaDinamicaFinishActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.miCuenta.pedidos.ayuda.AyudaDinamicaPhotosActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.miCuenta.pedidos.ayuda.AyudaDinamicaReasonActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.miCuenta.pedidos.ayuda.AyudaDinamicaReasonDetailActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.miCuenta.pedidos.ayuda.AyudaDinamicaRefoundOptionsActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.miCuenta.pedidos.ayuda.AyudaDinamicaRefundsActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.miCuenta.pedidos.ayuda.AyudaDinamicaStoresActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.miCuenta.pedidos.ayuda.DevolucionesLandingActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.miCuenta.pedidos.ayuda.viewmodels.ViewModelAyuda_HiltModules;
import com.melvirel.claroshop.ui.miCuenta.pedidos.cancelaciones.CancelacionFormActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.miCuenta.pedidos.cancelaciones.CancelacionLandingActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.miCuenta.pedidos.cancelaciones.CancelacionReasonActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.miCuenta.pedidos.cancelaciones.CancelacionReasonDetailActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.miCuenta.pedidos.cancelaciones.viewmodels.ViewModelCancel_HiltModules;
import com.melvirel.claroshop.ui.miCuenta.pedidosv2.HomePedidosActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.miCuenta.pedidosv2.SearchPedidosActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.miCuenta.pedidosv2.ayudaDinamicav2.FinishReturnProcessCodeStoreActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.miCuenta.pedidosv2.ayudaDinamicav2.FinishReturnProcessGuideActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.miCuenta.pedidosv2.ayudaDinamicav2.LandingHelpActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.miCuenta.pedidosv2.ayudaDinamicav2.RefundDetailActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.miCuenta.pedidosv2.ayudaDinamicav2.RefundInformationActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.miCuenta.pedidosv2.ayudaDinamicav2.ReturnOptionsActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.miCuenta.pedidosv2.ayudaDinamicav2.SendEvidenceActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.miCuenta.pedidosv2.ayudaDinamicav2.StoresLocationActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.miCuenta.pedidosv2.detailPedidos.DetailPedidosActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.miCuenta.pedidosv2.detailPedidos.ListProductsPedidosActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.miCuenta.pedidosv2.repurchase.RepurchaseActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.miCuenta.pedidosv2.statusPedidos.StatusPedidosActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.miCuenta.pedidosv2.statusPedidos.delivered.DeliveredPedidosActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.miCuenta.pedidosv2.statusPedidos.pendingPayment.PendientePagoPedidosActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.miCuenta.pedidosv2.statusPedidos.refundReturn.RefundPedidosActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.miCuenta.pedidosv2.statusPedidos.shippingProcess.ShippingProcessActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.miCuenta.pedidosv2.track.TrackShipmentT1PedidosActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.miCuenta.pedidosv2.track.TrackStatusActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.miCuenta.pedidosv2.viewModels.Pedidosv2ViewModel_HiltModules;
import com.melvirel.claroshop.ui.miCuenta.telmex.DatosTelmexActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.miCuenta.telmex.DatosTelmexViewModel_HiltModules;
import com.melvirel.claroshop.ui.miCuenta.telmex.FormularioCreditoTelmexActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.miCuenta.viewmodels.MiCuentaViewModel_HiltModules;
import com.melvirel.claroshop.ui.miCuenta.wishlist.WishListActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.miCuenta.wishlist.WishListViewModel_HiltModules;
import com.melvirel.claroshop.ui.otp.OtpCodeConfirmationActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.otp.OtpViewModel_HiltModules;
import com.melvirel.claroshop.ui.retrocompatibilidad.RetrocompatibilidadActivity_GeneratedInjector;
import com.melvirel.claroshop.ui.retrocompatibilidad.ViewModelRetrocompatibilidad_HiltModules;
import com.melvirel.claroshop.utils.dialogClases.SolicitarCreditoDialogFragment_GeneratedInjector;
import com.melvirel.claroshop.utils.dialogError.DialogErrorFragment_GeneratedInjector;
import com.melvirel.claroshop.viewModels.LocalizadorTiendasViewModel_HiltModules;
import com.melvirel.claroshop.viewModels.MainViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class BaseApplication_HiltComponents {
  /**
   * The private constructor keeps anyone from creating an instance. The class has no fields or
   * behaviour, and all use goes through its static nested types, so an instance would serve no
   * purpose.
   */
  private BaseApplication_HiltComponents() {
  }

  @Component(
      modules = {
          AppModule.class,
          ApplicationContextModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements BaseApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Installed only in SingletonC, so ServiceC becomes a direct child of the root. The
   * subcomponents entry is what makes ServiceC.Builder something Dagger can supply inside
   * SingletonC. Without it, the binding below would point at a builder the graph does not know,
   * and the service manager could not create a ServiceC.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed only in SingletonC, making ActivityRetainedC a child of the root. Every ActivityC
   * and ViewModelC hangs under an ActivityRetainedC, so this link is what connects all
   * screen-level injection to the application graph. Without it, neither activities nor ViewModels
   * could be given components.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Aliases ActivityRetainedC.Builder to ActivityRetainedComponentBuilder. Hilt's
     * retained-component manager reaches this through the builder entry point SingletonC
     * implements. It builds one retained component for an activity's retained lifetime, and later
     * the activity components for that screen are created from that retained component.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, not in the root. Each ActivityC is therefore created under a
   * retained component and can use bindings from ActivityModule, the ViewModel key set and the
   * retained lifecycle module. Bindings made in ActivityC never flow back up to the retained
   * level.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * ActivityComponentManager gets this builder through ActivityComponentBuilderEntryPoint on
     * ActivityRetainedC, binds the activity instance, then calls build(). The order matters:
     * Dagger's builder throws IllegalStateException from build() if a required bound instance such
     * as the activity was not set first.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Also installed in ActivityRetainedC, so a ViewModelC is a sibling of ActivityC, not its child.
   * ViewModels can use retained-level and singleton bindings but nothing bound only in ActivityC,
   * such as the Activity itself. A ViewModel constructor asking for an activity-level type would
   * fail to resolve in this graph.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Aliases ViewModelC.Builder to ViewModelComponentBuilder. HiltViewModelFactory obtains it
     * through the creator entry point that ActivityC implements. It builds a new ViewModelC each
     * time it creates a ViewModel, so bindings unscoped in ViewModelC are not shared between two
     * ViewModels.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityC, so each ViewC is a child of one activity's component. A view injected
   * this way sees activity, retained and singleton bindings but not anything bound for a fragment.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * ViewComponentManager reaches this alias through ViewComponentBuilderEntryPoint on ActivityC.
     * It binds the View instance and builds. If the view's context does not lead back to an
     * ActivityC, this path cannot supply a builder.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityC, so every FragmentC is built beneath the ActivityC of its host
   * activity. Fragments therefore share that activity's bindings instead of getting a separate
   * activity-level graph.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * FragmentComponentManager obtains the builder through FragmentComponentBuilderEntryPoint on
     * ActivityC, binds the Fragment instance and calls build(). The host activity's component has
     * to exist before a fragment can be given its own.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in FragmentC, which makes ViewWithFragmentC the deepest level. The chain is
   * SingletonC, then ActivityRetainedC, then ActivityC, then FragmentC, then ViewWithFragmentC,
   * five levels. A view built here sees the bindings of all four components above it.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * ViewComponentManager reaches this alias through ViewWithFragmentComponentBuilderEntryPoint,
     * which FragmentC implements. It binds the View and builds, giving the view a component
     * parented by its fragment's FragmentC instead of the activity's.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Declares no modules and implements no injector interfaces. It adds no bindings and no inject
   * methods of its own; it only exposes what FragmentC and its ancestors provide to views that use
   * the fragment-level graph.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Adds nothing to ViewWithFragmentComponentBuilder. The Subcomponent.Builder mark tells Dagger
     * to implement the inherited methods, which take the View instance and then build().
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Each activity whose injector interface appears here is injected through this component. Its
   * inject method fills the activity's fields from bindings here and in every ancestor. An
   * activity missing from the list has no inject method on this component.
   * HiltWrapper_ActivityModule and the default ViewModel factory module add activity-level
   * bindings, and the two builder modules make fragments and views children of each activity. For
   * example, a fragment whose injector FragmentC implements is built under the ActivityC of the
   * activity hosting it, so it sees that activity's bindings. The entry points give ViewModel
   * factories and the fragment and view managers access to this component.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements SplashActivity_GeneratedInjector,
      SolicitarLoginActivity_GeneratedInjector,
      AfiliadosMidlewareActivity_GeneratedInjector,
      BuscadorAlgoliaActivity_GeneratedInjector,
      BuscadorResultadosAlgoliaActivity_GeneratedInjector,
      BuscadorActivity_GeneratedInjector,
      BuscadorResultadosAnteaterActivity_GeneratedInjector,
      BuscadorFiltrosAnteaterActivity_GeneratedInjector,
      CajaConfirmarPagoActivity_GeneratedInjector,
      CajaThankYouPageActivity_GeneratedInjector,
      CajaFormasPagoActivity_GeneratedInjector,
      CajaFormasPagoGuardadasActivity_GeneratedInjector,
      CajaCuponActivity_GeneratedInjector,
      CajaTarjetaSearsAddActivity_GeneratedInjector,
      CajaMensualidadesActivity_GeneratedInjector,
      CajaTarjetaCreditoAddActivity_GeneratedInjector,
      CajaTarjetaCreditoDireccionActivity_GeneratedInjector,
      CajaTarjetaCreditoDireccionAddActivity_GeneratedInjector,
      CajaTarjetaCreditoEditarActivity_GeneratedInjector,
      CajaMonederoActivity_GeneratedInjector,
      CajaPaypalActivity_GeneratedInjector,
      CajaPaypalMesesActivity_GeneratedInjector,
      CajaPromocionesSearsActivity_GeneratedInjector,
      CajaRecogeTiendaActivity_GeneratedInjector,
      CajaTelmexActivity_GeneratedInjector,
      CajaTelmexFormularioActivity_GeneratedInjector,
      CarritoActivity_GeneratedInjector,
      ChatClaraActivity_GeneratedInjector,
      WebChatClaraActivity_GeneratedInjector,
      AceptarCreditoCSActivity_GeneratedInjector,
      CheckoutMensualidadesActivity_GeneratedInjector,
      CheckoutSuccessPayActivity_GeneratedInjector,
      CheckoutCodeConfirmationActivity_GeneratedInjector,
      MiddleWareCreditoActivity_GeneratedInjector,
      CreditoPagoSpeiActivity_GeneratedInjector,
      CreditoPagoTiendaActivity_GeneratedInjector,
      CreditoTarjetasCreditoActivity_GeneratedInjector,
      CreditoDireccionesListActivity_GeneratedInjector,
      PagarTarjetaCreditoActivity_GeneratedInjector,
      PagoExitosoActivity_GeneratedInjector,
      SeleccionarMontoPagarActivity_GeneratedInjector,
      LandingSolicitudCreditoActivity_GeneratedInjector,
      CreditoActivity_GeneratedInjector,
      CreditoVencidoActivity_GeneratedInjector,
      AccountStatementsActivity_GeneratedInjector,
      ResumeCreditActivity_GeneratedInjector,
      CreditoValidateStatusActivity_GeneratedInjector,
      AntesDeEmpezarctivity_GeneratedInjector,
      CreaTuNIPActivity_GeneratedInjector,
      EscanearID_GeneratedInjector,
      FormularioAcercaDeActivity_GeneratedInjector,
      FormularioDireccionActivity_GeneratedInjector,
      FormularioEnterasteActivity_GeneratedInjector,
      FormularioIngresoActivity_GeneratedInjector,
      FormularioOcupacionActivity_GeneratedInjector,
      MisDatosTelmexActivity_GeneratedInjector,
      PermisosActivity_GeneratedInjector,
      PermisosRechazadosActivity_GeneratedInjector,
      SolicitudCredito3Activity_GeneratedInjector,
      SolicitudCreditoSuccessActivity_GeneratedInjector,
      DepartamentosActivity_GeneratedInjector,
      DetalleAgregarACarritoActivity_GeneratedInjector,
      DetalleProductoActivity_GeneratedInjector,
      DetalleRecogeTiendaActivity_GeneratedInjector,
      DetalleZoomActivity_GeneratedInjector,
      DetalleFormasPagoActivity_GeneratedInjector,
      PromocionesActivity_GeneratedInjector,
      DetalleReviewsActivity_GeneratedInjector,
      HomeActivity_GeneratedInjector,
      LiveStreamMidlewareActivity_GeneratedInjector,
      AuthenticatedActivity_GeneratedInjector,
      MesaRegalosHomeActivity_GeneratedInjector,
      MesaRegalosMiddlewareActivity_GeneratedInjector,
      MesaRegalosCreateReviewActivity_GeneratedInjector,
      MesaRegalosPlanesActivity_GeneratedInjector,
      MesaRegalosReviewsActivity_GeneratedInjector,
      MesaRegalosBuscadorActivity_GeneratedInjector,
      MesaRegalosBusquedaResultadosActivity_GeneratedInjector,
      MesaRegalosAddFromDetalleProductActivity_GeneratedInjector,
      MesaRegalosAddProductSizeActivity_GeneratedInjector,
      MesaRegalosAgregarRegaloActivity_GeneratedInjector,
      MesaRegalosCarritoActivity_GeneratedInjector,
      MesaRegalosInvitadoActivity_GeneratedInjector,
      MesaRegalosCrear1Activity_GeneratedInjector,
      MesaRegalosCrear4Activity_GeneratedInjector,
      MesaRegalosCrear6Activity_GeneratedInjector,
      MesaRegalosCrearDirActivity_GeneratedInjector,
      MesaRegalosFinalizar1Activity_GeneratedInjector,
      MesaRegalosFinalizar2Activity_GeneratedInjector,
      MesaRegalosHomeMesasActivity_GeneratedInjector,
      MesaRegalosMisRegalosActivity_GeneratedInjector,
      MesaRegalosMisMesasActivity_GeneratedInjector,
      MesaRegalosMonederoActivity_GeneratedInjector,
      MesaRegalosRegaloRecibidoDetalleActivity_GeneratedInjector,
      MesaRegalosRegalosRecibidosActivity_GeneratedInjector,
      AjustesActivity_GeneratedInjector,
      MenuActivity_GeneratedInjector,
      MiCuentaActivity_GeneratedInjector,
      WebActivity_GeneratedInjector,
      CrearDireccionActivity_GeneratedInjector,
      DireccionesEntregaActivity_GeneratedInjector,
      EliminarCuentaActivity_GeneratedInjector,
      EliminarCuentaSuccessActivity_GeneratedInjector,
      HistorialUltimoVistoActivity_GeneratedInjector,
      LocalizadorTiendasActivity_GeneratedInjector,
      ContactoActivity_GeneratedInjector,
      ServicioClienteActivity_GeneratedInjector,
      TiendasActivity_GeneratedInjector,
      PedidosActivity_GeneratedInjector,
      PedidosDetalleActivity_GeneratedInjector,
      AyudaDinamicaDetailActivity_GeneratedInjector,
      AyudaDinamicaFinishActivity_GeneratedInjector,
      AyudaDinamicaPhotosActivity_GeneratedInjector,
      AyudaDinamicaReasonActivity_GeneratedInjector,
      AyudaDinamicaReasonDetailActivity_GeneratedInjector,
      AyudaDinamicaRefoundOptionsActivity_GeneratedInjector,
      AyudaDinamicaRefundsActivity_GeneratedInjector,
      AyudaDinamicaStoresActivity_GeneratedInjector,
      DevolucionesLandingActivity_GeneratedInjector,
      CancelacionFormActivity_GeneratedInjector,
      CancelacionLandingActivity_GeneratedInjector,
      CancelacionReasonActivity_GeneratedInjector,
      CancelacionReasonDetailActivity_GeneratedInjector,
      HomePedidosActivity_GeneratedInjector,
      SearchPedidosActivity_GeneratedInjector,
      FinishReturnProcessCodeStoreActivity_GeneratedInjector,
      FinishReturnProcessGuideActivity_GeneratedInjector,
      LandingHelpActivity_GeneratedInjector,
      RefundDetailActivity_GeneratedInjector,
      RefundInformationActivity_GeneratedInjector,
      ReturnOptionsActivity_GeneratedInjector,
      SendEvidenceActivity_GeneratedInjector,
      StoresLocationActivity_GeneratedInjector,
      DetailPedidosActivity_GeneratedInjector,
      ListProductsPedidosActivity_GeneratedInjector,
      RepurchaseActivity_GeneratedInjector,
      StatusPedidosActivity_GeneratedInjector,
      DeliveredPedidosActivity_GeneratedInjector,
      PendientePagoPedidosActivity_GeneratedInjector,
      RefundPedidosActivity_GeneratedInjector,
      ShippingProcessActivity_GeneratedInjector,
      TrackShipmentT1PedidosActivity_GeneratedInjector,
      TrackStatusActivity_GeneratedInjector,
      DatosTelmexActivity_GeneratedInjector,
      FormularioCreditoTelmexActivity_GeneratedInjector,
      WishListActivity_GeneratedInjector,
      OtpCodeConfirmationActivity_GeneratedInjector,
      RetrocompatibilidadActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Inherits activity(Activity) and build() from ActivityComponentBuilder.
    // ActivityComponentManager calls them in that order for each activity instance, so two live
    // instances of the same activity class get two separate ActivityC objects.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Each ViewModel's KeyModule adds that ViewModel's class name to a set. HiltViewModelFactory
   * checks each requested class against this set. Names found there are built through ViewModelC;
   * any other name goes to the default factory. The ViewModel modules listed here match, one for
   * one, the BindsModule list in ViewModelC, so adding a ViewModel means adding to both. Two
   * classes share the simple name CreditoViewModel_HiltModules. The usuarioConCredito one is
   * imported, and the one from ui.credito.viewModels is written in full so both can sit in one
   * list. ActivityModule is installed here, so its bindings reach activities and ViewModels alike.
   */
  @Subcomponent(
      modules = {
          ActionsActivityViewModel_HiltModules.KeyModule.class,
          ActivityModule.class,
          AfiliadosViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          BuscadorResultadosAlgoliaViewModel_HiltModules.KeyModule.class,
          BuscadorResultadosAnteaterViewModel_HiltModules.KeyModule.class,
          BuscadorViewModel_HiltModules.KeyModule.class,
          CajaFormasPagoGuardadasViewModel_HiltModules.KeyModule.class,
          CajaFormasPagoViewModel_HiltModules.KeyModule.class,
          CajaMainViewModel_HiltModules.KeyModule.class,
          CajaMonederoViewModel_HiltModules.KeyModule.class,
          CajaPromocionesSearsViewModel_HiltModules.KeyModule.class,
          CajaRecogeTiendaViewModel_HiltModules.KeyModule.class,
          CajaTarjetaCreditoViewModel_HiltModules.KeyModule.class,
          CajaTelmexViewModel_HiltModules.KeyModule.class,
          CajaThankYouPageViewModel_HiltModules.KeyModule.class,
          CarritoViewModel_HiltModules.KeyModule.class,
          ChatClaraViewModel_HiltModules.KeyModule.class,
          CheckoutViewModel_HiltModules.KeyModule.class,
          CrearMesaRegalosViewModel_HiltModules.KeyModule.class,
          CreditoPagarViewModel_HiltModules.KeyModule.class,
          CreditoValidateStatusViewModel_HiltModules.KeyModule.class,
          CreditoViewModel_HiltModules.KeyModule.class,
          com.melvirel.claroshop.ui.credito.viewModels.CreditoViewModel_HiltModules.KeyModule.class,
          DatosTelmexViewModel_HiltModules.KeyModule.class,
          DepartamentosViewModel_HiltModules.KeyModule.class,
          DireccionesViewModel_HiltModules.KeyModule.class,
          EscanearIDViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          HistorialUltimoVistoViewModel_HiltModules.KeyModule.class,
          HomeMesasRegalosViewModel_HiltModules.KeyModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          LiveStreamViewModel_HiltModules.KeyModule.class,
          LocalizadorTiendasViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          MesaRegalosAddProductSizeViewModel_HiltModules.KeyModule.class,
          MesaRegalosBuscadorViewModel_HiltModules.KeyModule.class,
          MesaRegalosCarritoViewModel_HiltModules.KeyModule.class,
          MesaRegalosInvitadoViewModels_HiltModules.KeyModule.class,
          MesaRegalosMiddlewareViewModel_HiltModules.KeyModule.class,
          MesaRegalosMisMesasViewModel_HiltModules.KeyModule.class,
          MesaRegalosOpinionesViewModel_HiltModules.KeyModule.class,
          MesasRegalosViewModel_HiltModules.KeyModule.class,
          MiCuentaViewModel_HiltModules.KeyModule.class,
          OtpViewModel_HiltModules.KeyModule.class,
          PedidosViewModel_HiltModules.KeyModule.class,
          Pedidosv2ViewModel_HiltModules.KeyModule.class,
          TelmexViewModel_HiltModules.KeyModule.class,
          ViewModelAyuda_HiltModules.KeyModule.class,
          ViewModelCancel_HiltModules.KeyModule.class,
          ViewModelRetrocompatibilidad_HiltModules.KeyModule.class,
          WishListViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Gets its methods from ActivityRetainedComponentBuilder. Hilt's retained manager calls them
    // through the entry point on SingletonC, and ActivityC and ViewModelC builders are then
    // requested from the result.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Has no modules and implements no service injector interfaces. A ServiceC built here offers
   * only what SingletonC provides, and it has no inject method for any particular service.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Inherits service(Service) and build() from ServiceComponentBuilder. The service manager
     * binds the Service instance before build(), since Dagger refuses to build with that bound
     * instance unset.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Child of ActivityC with no modules and no injector interfaces. It lends views the
   * activity-level and higher bindings without adding any of its own.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Inherits view(View) and build() from ViewComponentBuilder; the View must be bound before
     * build() succeeds.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Injects the fragments and dialog fragments whose injector interfaces appear here. Each one
   * gets a FragmentC under its host's ActivityC and so sees activity, retained and singleton
   * bindings. DefaultViewModelFactories.FragmentEntryPoint lets a fragment obtain the Hilt-aware
   * ViewModel factory. That factory uses the same key set and ViewModelC builder that activities
   * use, so a ViewModel requested from a fragment follows the same path as one requested from an
   * activity. ViewWithFragmentCBuilderModule makes views under a fragment children of this
   * component.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements FiltrosAlgoliaFragment_GeneratedInjector,
      FiltrosCheckBoxAlgoliaFragment_GeneratedInjector,
      ResultadosAlgoliaFragment_GeneratedInjector,
      DialogTutorialChatFragment_GeneratedInjector,
      DetalleProductoFragment_GeneratedInjector,
      DetalleSimilaresFragment_GeneratedInjector,
      LocalizadorTiendasCercanasFragment_GeneratedInjector,
      LocalizadorTiendasListadoFragment_GeneratedInjector,
      SolicitarCreditoDialogFragment_GeneratedInjector,
      DialogErrorFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * Inherits fragment(Fragment) and build() from FragmentComponentBuilder.
     * FragmentComponentManager binds the fragment first, so each fragment instance gets its own
     * FragmentC.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Built fresh for each ViewModel the Hilt factory creates. Each BindsModule puts a provider for
   * one ViewModel into a map keyed by class name. The factory first finds the name in
   * ActivityRetainedC's key set, builds this component, reads the map through
   * ViewModelFactoriesEntryPoint and calls the provider. Worked case: a request for the ViewModel
   * behind HomeViewModel_HiltModules matches a name added by its KeyModule, so a ViewModelC is
   * built and the provider from its BindsModule creates the instance. With only the BindsModule
   * listed, the factory never reaches this map for that ViewModel. With only the KeyModule listed,
   * the map lookup finds no provider.
   */
  @Subcomponent(
      modules = {
          ActionsActivityViewModel_HiltModules.BindsModule.class,
          AfiliadosViewModel_HiltModules.BindsModule.class,
          BuscadorResultadosAlgoliaViewModel_HiltModules.BindsModule.class,
          BuscadorResultadosAnteaterViewModel_HiltModules.BindsModule.class,
          BuscadorViewModel_HiltModules.BindsModule.class,
          CajaFormasPagoGuardadasViewModel_HiltModules.BindsModule.class,
          CajaFormasPagoViewModel_HiltModules.BindsModule.class,
          CajaMainViewModel_HiltModules.BindsModule.class,
          CajaMonederoViewModel_HiltModules.BindsModule.class,
          CajaPromocionesSearsViewModel_HiltModules.BindsModule.class,
          CajaRecogeTiendaViewModel_HiltModules.BindsModule.class,
          CajaTarjetaCreditoViewModel_HiltModules.BindsModule.class,
          CajaTelmexViewModel_HiltModules.BindsModule.class,
          CajaThankYouPageViewModel_HiltModules.BindsModule.class,
          CarritoViewModel_HiltModules.BindsModule.class,
          ChatClaraViewModel_HiltModules.BindsModule.class,
          CheckoutViewModel_HiltModules.BindsModule.class,
          CrearMesaRegalosViewModel_HiltModules.BindsModule.class,
          CreditoPagarViewModel_HiltModules.BindsModule.class,
          CreditoValidateStatusViewModel_HiltModules.BindsModule.class,
          CreditoViewModel_HiltModules.BindsModule.class,
          com.melvirel.claroshop.ui.credito.viewModels.CreditoViewModel_HiltModules.BindsModule.class,
          DatosTelmexViewModel_HiltModules.BindsModule.class,
          DepartamentosViewModel_HiltModules.BindsModule.class,
          DireccionesViewModel_HiltModules.BindsModule.class,
          EscanearIDViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HistorialUltimoVistoViewModel_HiltModules.BindsModule.class,
          HomeMesasRegalosViewModel_HiltModules.BindsModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          LiveStreamViewModel_HiltModules.BindsModule.class,
          LocalizadorTiendasViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          MesaRegalosAddProductSizeViewModel_HiltModules.BindsModule.class,
          MesaRegalosBuscadorViewModel_HiltModules.BindsModule.class,
          MesaRegalosCarritoViewModel_HiltModules.BindsModule.class,
          MesaRegalosInvitadoViewModels_HiltModules.BindsModule.class,
          MesaRegalosMiddlewareViewModel_HiltModules.BindsModule.class,
          MesaRegalosMisMesasViewModel_HiltModules.BindsModule.class,
          MesaRegalosOpinionesViewModel_HiltModules.BindsModule.class,
          MesasRegalosViewModel_HiltModules.BindsModule.class,
          MiCuentaViewModel_HiltModules.BindsModule.class,
          OtpViewModel_HiltModules.BindsModule.class,
          PedidosViewModel_HiltModules.BindsModule.class,
          Pedidosv2ViewModel_HiltModules.BindsModule.class,
          TelmexViewModel_HiltModules.BindsModule.class,
          ViewModelAyuda_HiltModules.BindsModule.class,
          ViewModelCancel_HiltModules.BindsModule.class,
          ViewModelRetrocompatibilidad_HiltModules.BindsModule.class,
          WishListViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // Inherits savedStateHandle(SavedStateHandle) and build() from ViewModelComponentBuilder. The
    // factory passes the ViewModel's SavedStateHandle before build(), which is how that handle
    // becomes injectable into the ViewModel's constructor.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }
}
