/*
 * Declares the hook through which Hilt injects MesaRegalosInvitadoActivity's dependencies.
 */
package com.melvirel.claroshop.ui.mesaRegalos.carrito;

public interface MesaRegalosInvitadoActivity_GeneratedInjector {
  void injectMesaRegalosInvitadoActivity(MesaRegalosInvitadoActivity mesaRegalosInvitadoActivity);
}
