/*
 * Walks the credit application with a CreditFlow. The first part covers the terms screen, the
 * permissions, the phone code (wrong then right) and the ID scan. The rest covers the form shown
 * for a scanned ID with missing names, the phone-line holder's path, and the forms through to the
 * NIP screen where the line is granted. Tests enter mid-flow through RouterCredito helpers and
 * then follow the screens with reach and click. The phone code is read by taking messageCount just
 * before the action that sends it and passing that count to codeAfter. confirmNip finishes both
 * tests that end on the NIP screen.
 */
package com.melvirel.claroshop

import android.Manifest
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.melvirel.claroshop.MiscTestSupport.view
import com.melvirel.claroshop.router.RouterCredito
import com.melvirel.claroshop.ui.credito.usuarioSincredito.solicitudCredito.AntesDeEmpezarctivity
import com.melvirel.claroshop.ui.credito.usuarioSincredito.solicitudCredito.EscanearID
import com.melvirel.claroshop.ui.credito.usuarioSincredito.solicitudCredito.PermisosActivity
import com.melvirel.claroshop.ui.otp.OtpCodeConfirmationActivity
import android.view.View
import com.melvirel.claroshop.ui.credito.usuarioSincredito.solicitudCredito.CreaTuNIPActivity
import com.melvirel.claroshop.ui.credito.usuarioSincredito.solicitudCredito.FormularioAcercaDeActivity
import com.melvirel.claroshop.ui.credito.usuarioSincredito.solicitudCredito.FormularioDireccionActivity
import com.melvirel.claroshop.ui.credito.usuarioSincredito.solicitudCredito.FormularioEnterasteActivity
import com.melvirel.claroshop.ui.credito.usuarioSincredito.solicitudCredito.FormularioIngresoActivity
import com.melvirel.claroshop.ui.credito.usuarioSincredito.solicitudCredito.FormularioOcupacionActivity
import com.melvirel.claroshop.ui.credito.usuarioSincredito.solicitudCredito.MisDatosTelmexActivity
import com.melvirel.claroshop.ui.credito.usuarioSincredito.solicitudCredito.SolicitudCredito3Activity
import com.melvirel.claroshop.ui.credito.usuarioSincredito.solicitudCredito.SolicitudCreditoSuccessActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Job 35: the credit application, from its first screen to the ID scan and from the forms to the granted line. */
@RunWith(AppRunner::class)
@Config(
    qualifiers = "w360dp-h640dp-xhdpi",
    shadows = [ShadowIncodeWelcomeInitProvider::class],
    instrumentedPackages = [INCODE_INIT_PROVIDER]
)
class CreditApplicationTest {

    @Test
    fun theApplicantAcceptsTheTermsGrantsPermissionsConfirmsThePhoneAndReachesTheIdScan() {
        val flow = CreditFlow()
        flow.signIn("dora.solicitud@shop.example")
        RouterCredito.goToSinCreditoInicio(flow.current, 412, "")
        val start = flow.reach(AntesDeEmpezarctivity::class.java)
        // The start button stays disabled until the terms checkbox is ticked.
        assertTrue(!start.creditView<TextView>(R.id.btn_comenzar).isEnabled)
        flow.click(start.creditView<CheckBox>(R.id.cb_check))
        flow.click(start.findViewById(R.id.btn_comenzar))

        val permissions = flow.reach(PermisosActivity::class.java)
        // Location and camera are granted before Continuar is clicked.
        shadowOf(flow.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA)
        val sent = flow.messageCount()
        flow.click(permissions.findViewById(R.id.btnContinuar))

        val otp = flow.reach(OtpCodeConfirmationActivity::class.java)
        // codeAfter receives the count taken before Continuar, which is the click that sends the
        // code.
        flow.typeCode(otp, flow.codeAfter(sent))

        val scan = flow.reach(EscanearID::class.java)
        flow.settle()
        // The scan screen must show a text mentioning "frontal". Calling settle first lets it
        // finish laying out.
        assertTrue(flow.texts(scan).any { it.contains("frontal") })
        assertEquals("no error on the scan screen", emptyList<String>(), flow.dialogTexts())
    }

    @Test
    fun theNameTypedInTheIdsDataLeavesContinueOffWhileTheMaternalSurnameIsMissing() {
        val flow = CreditFlow()
        flow.signIn("rita.materno@shop.example")
        val sent = flow.messageCount()
        // This enters straight at the phone-code screen with 412, skipping the terms and
        // permissions.
        RouterCredito.goOtp(flow.current, 412)
        flow.typeCode(flow.reach(OtpCodeConfirmationActivity::class.java), flow.codeAfter(sent))
        val scan = flow.reach(EscanearID::class.java)
        // what the ID's processing read: neither the given name nor the maternal surname
        scan.mostrarDatos(JSONObject("""{"data":{"name":{"givenName":null,"paternalLastName":"SOTO","maternalLastName":null},""" +
            """"birthDate":"19900115","curp":"SORR900115MDFTTT09","gender":"F","addresFields":{"city":"CDMX","postalCode":"06700","street":"Reforma 10"}}}"""))
        // getLatestDialog returns the most recent dialog, here the data form that mostrarDatos
        // opened.
        val form = ShadowDialog.getLatestDialog()
        form.view<EditText>(R.id.edNombre).setText("RITA")
        // With the maternal surname still empty, Continuar stays disabled even though a name has
        // been typed.
        assertFalse(form.view<View>(R.id.btnContinuar).isEnabled)
        form.view<EditText>(R.id.edApellidoMaterno).setText("RUIZ")
        // Typing the maternal surname is enough to enable Continuar.
        assertTrue(form.view<View>(R.id.btnContinuar).isEnabled)
    }

    @Test
    fun aWrongPhoneCodeIsToldAndTheRightOneGoesOn() {
        val flow = CreditFlow()
        flow.signIn("olga.codigo@shop.example")
        val sent = flow.messageCount()
        RouterCredito.goOtp(flow.current, 412)
        val otp = flow.reach(OtpCodeConfirmationActivity::class.java)
        val code = flow.codeAfter(sent)
        // Only the last digit is changed, raised by one modulo 10. For example, 482917 becomes
        // 482918, and a final 9 wraps to 0, so the code is always wrong.
        flow.typeCode(otp, code.dropLast(1) + (code.last().digitToInt() + 1) % 10)
        val error = otp.creditView<TextView>(R.id.tvCodeError)
        flow.until("the wrong code told") { error.isShown }
        assertEquals("El código es incorrecto", error.text.toString())

        // the last digit deleted to correct the code, then the code sent typed
        otp.creditView<EditText>(R.id.etDigit6).apply { requestFocus(); setText("") }
        // The full right code is then typed, and the flow must reach the ID scan.
        flow.typeCode(otp, code)
        flow.reach(EscanearID::class.java)
    }

    @Test
    fun aPhoneLinesHolderSendsTheLinesDataAndConfirmsThePhone() {
        val flow = CreditFlow()
        flow.signIn("pablo.linea@shop.example")
        RouterCredito.goToDatosTelmex(flow.current, 412, "")
        val form = flow.reach(MisDatosTelmexActivity::class.java)
        // The line's number and password are filled in before Validar is pressed.
        form.creditView<EditText>(R.id.ed_telefono).setText("5544332211")
        form.creditView<EditText>(R.id.ed_password).setText("contrasena1")
        val sent = flow.messageCount()
        flow.click(form.findViewById(R.id.btn_validar))

        val otp = flow.reach(OtpCodeConfirmationActivity::class.java)
        flow.typeCode(otp, flow.codeAfter(sent))
        val scan = flow.reach(EscanearID::class.java)
        // The scan screen's intent must carry the boolean extra set to true. It reads false when
        // the extra is absent.
        assertTrue("the line's holder goes on as one", scan.intent.getBooleanExtra("telmex", false))
    }

    @Test
    fun theFormsAfterTheIdScanAndTheNipGrantTheLine() {
        val flow = CreditFlow()
        val id = flow.signIn("ernesto.formulario@shop.example")
        // A score is requested for the signed-in user and phone before the forms are entered.
        flow.call("POST", "https://api.shop.example/sol-tienda/solicitudes-tienda/v1/evaluacion-score", """{"externalId":"$id","telefono":"5512345678"}""")
        // what the ID scan hands on: the names, sex and birthday read from the ID, with its postal code and street
        val scanned = JSONObject("""{"externalId":"$id","Nombre":"ERNESTO","APaterno":"FORMULARIO","AMaterno":"DIAZ",""" +
            """"Genero":"H","Email":"ernesto.formulario@shop.example","FechaNacimiento":"19880412","Telefono":"5512345678"}""")
        // This passes the scanned data, postal code 06700 and street "Reforma 10", starting at the
        // "how did you hear" form.
        RouterCredito.goToEnterasteForm(flow.current, scanned, "06700", "Reforma 10", false)

        val heard = flow.reach(FormularioEnterasteActivity::class.java)
        flow.click(heard.findViewById(R.id.rb_selected_google))
        flow.click(heard.findViewById(R.id.btnContinuar))
        val address = flow.reach(FormularioDireccionActivity::class.java)
        // The municipality field fills from the postal code. The colony list is used only after it
        // appears.
        flow.until("the postal code's places") { address.creditView<TextView>(R.id.ed_municipio).text.isNotEmpty() }
        // Each field opens a list, and pick chooses by position: colony 0, years 2, months 1.
        flow.click(address.findViewById(R.id.ed_s_colonia)); flow.pick(0)
        flow.click(address.findViewById(R.id.ed_residir_ano)); flow.pick(2)
        flow.click(address.findViewById(R.id.ed_residir_mes)); flow.pick(1)
        flow.click(address.findViewById(R.id.btn_action))
        val about = flow.reach(FormularioAcercaDeActivity::class.java)
        flow.click(about.findViewById(R.id.rb_selected_soltero))
        flow.click(about.findViewById(R.id.rb_selected_rentada))
        flow.click(about.findViewById(R.id.btnContinuar))
        val work = flow.reach(FormularioOcupacionActivity::class.java)
        flow.click(work.findViewById(R.id.rb_selected_empleado))
        flow.click(work.findViewById(R.id.btn_continuar))
        val income = flow.reach(FormularioIngresoActivity::class.java)
        flow.click(income.findViewById(R.id.rb_selected_ingreso3))
        flow.click(income.findViewById(R.id.btnContinuar))
        val history = flow.reach(SolicitudCredito3Activity::class.java)
        // Every one of the three history questions is answered "no".
        for (no in listOf(R.id.radio_n, R.id.radio_n_bancario, R.id.radio_n_automotriz)) flow.click(history.findViewById(no))
        flow.click(history.findViewById(R.id.btnContinuar))

        val nipScreen = flow.reach(CreaTuNIPActivity::class.java)
        // The NIP is read as the screen shows it, then typed back in.
        val nip = nipScreen.creditView<TextView>(R.id.tv_codigo).text.toString()
        confirmNip(flow, nipScreen, nip)
        val list = flow.call("GET", "https://api.shop.example/credito-sears/v1/cards-claro-shop")
        // Listing the cards must answer 200 once the line is granted.
        assertEquals("the account granted", 200, list.first)
    }

    @Test
    fun aNewNipAskedForOnItsScreenIsTheOneConfirmed() {
        val flow = CreditFlow()
        val id = flow.signIn("nora.nuevonip@shop.example")
        flow.call("POST", "https://api.shop.example/sol-tienda/solicitudes-tienda/v1/evaluacion-score", """{"externalId":"$id","telefono":"5512345678"}""")
        // The first NIP is generated through the endpoint so the screen starts with a known value.
        val first = flow.call("POST", "https://api.shop.example/sol-claro/solicitudes-claro/v1/nip", """{"externalId":"$id","tipo":"GENERAR"}""").second["nip"].asString
        val form = JSONObject("""{"Nombre":"NORA","APaterno":"NUEVONIP","CP":"06700","Ingmensual":"3","FechaNacimiento":"19900115"}""")
        RouterCredito.goToCrearNip(flow.current, form, first, 2)

        // the applicant asks for a new NIP and types the one now shown in both rows
        val nipScreen = flow.reach(CreaTuNIPActivity::class.java)
        flow.click(nipScreen.findViewById(R.id.tv_generar_nuevo_codigo))
        // Asking for a new NIP must change the shown code away from the first one.
        flow.until("a new NIP shown") { nipScreen.creditView<TextView>(R.id.tv_codigo).text.toString() != first }
        val nip = nipScreen.creditView<TextView>(R.id.tv_codigo).text.toString()
        confirmNip(flow, nipScreen, nip)
    }

    /** Types the NIP shown in both rows (the second opens once the first is registered) and confirms it. */
    private fun confirmNip(flow: CreditFlow, nipScreen: CreaTuNIPActivity, nip: String) {
        // These are ten boxes, two rows of five.
        val boxes = listOf(R.id.tiet1, R.id.tiet2, R.id.tiet3, R.id.tiet4, R.id.tiet5, R.id.tiet6, R.id.tiet7, R.id.tiet8, R.id.tiet9, R.id.tiet10)
        // Before the sixth box, the test waits until the second row is enabled and the first is
        // locked, which marks the first row as registered.
        boxes.forEachIndexed { i, box ->
            if (i == 5) flow.until("the NIP registered") { nipScreen.creditView<View>(R.id.tiet6).isEnabled && !nipScreen.creditView<View>(R.id.tiet1).isEnabled }
            // i % 5 feeds both rows the same five digits. For example, NIP 73915 gives 7,3,9,1,5
            // in each row, and a shorter NIP throws.
            nipScreen.creditView<EditText>(box).apply { requestFocus(); setText(nip[i % 5].toString()) }
            // A 100 ms settle lets each box register its digit before the next one is typed.
            flow.settle(100)
        }
        flow.click(nipScreen.findViewById(R.id.btn_validar))
        flow.reach(SolicitudCreditoSuccessActivity::class.java)
    }
}
