// Stand-in for the shop's credit services: the application (score, ID reading, NIP, request), the account (summary, movements, statements), paying it through the card gateway, codes sent to the phone, the phone-company credit line, paying an order with credit at the payment gateway, and the credit's clock moved back (back office).
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;

final class CreditApi implements ShopServer.Area {
    static final String STORE = "00576";
    static final String METHOD_ID = "4478";
    static final String METHOD_NAME = "Crédito ClaroShop";
    /** Months offered for a purchase on credit and their rate over the price (0.05 is 5 %). */
    static final int[] MONTHS = {1, 3, 6, 9, 12, 18};
    static final DateTimeFormatter YMD = DateTimeFormatter.ofPattern("yyyyMMdd");

    /** A user's credit: the application under way and, once granted, the account and its movements. */
    static final class Credit {
        long started = System.currentTimeMillis();
        boolean blocked;
        String ocrToken = "", nip = "", folio = "";
        boolean nipRegistered, nipValid;
        JsonObject form;
        /** Set when the request is granted. */
        String cardNumber, accountNumber, noInternet;
        double limit;
        LocalDate opened;
        boolean accepted, active = true;
        /** {fecha, tipo (cargo | abono), descripcion, importe, mensualidades}, oldest first. */
        final List<JsonObject> movements = new ArrayList<>();
    }

    private final Catalog catalog;
    private final State state;
    private final Payments payments;
    /** Keys of codes checked at the payment gateway, by user id, until the payment uses them. */
    private final Map<String, String> gatewayKeys = new ConcurrentHashMap<>();

    CreditApi(Catalog catalog, State state, Payments payments) {
        this.catalog = catalog;
        this.state = state;
        this.payments = payments;
    }

    @Override
    public Res handle(Req req) {
        Matcher m;
        if (req.is("GET", "/__shop-server/messages")) {
            synchronized (state) {
                return Res.json(Json.obj("messages", Json.list(state.outbox)));
            }
        }
        // The back office's part (from this machine): the credit's clock moved back, as if that many days had gone by since
        // the account (named by its internet number) opened and its movements were made, so statement cuts and payment days pass
        if (req.is("POST", "/__shop-server/credit-clock")) return clock(Json.str(req.obj(), "noInternet"), Json.integer(req.obj(), "days", 0));
        if (req.host.startsWith("api.paygateway.") && req.path.startsWith("/v1/credito-claroshop/")) {
            State.User u = state.requireUser(req);
            synchronized (u) {
                return gateway(u, req);
            }
        }
        boolean ours = req.path.startsWith("/credito-sears/") || req.path.startsWith("/sol-claro/")
                || req.path.startsWith("/sol-tienda/") || req.path.startsWith("/credito-claro-shop-incode/")
                || req.path.startsWith("/t1pagos/") || req.path.startsWith("/app/v1/telmex/")
                || req.path.matches("/app/v1/(claroshop-credit|tienda-credit|sms-notification)")
                || req.path.equals("/sms-notifications/v1/phone") || req.path.equals("/telmex/login-onboard");
        if (!ours) return null;
        State.User u = state.requireUser(req);
        synchronized (u) {
            if (req.path.startsWith("/t1pagos/")) return gatewayClient(u, req);
            if (req.path.startsWith("/app/v1/telmex/") || req.path.equals("/telmex/login-onboard")
                    || req.path.equals("/sol-claro/solicitudes-claro/v1/telmex")) {
                return telmex(u, req);
            }
            Credit c = u.credit;
            if (req.is("GET", "/credito-sears/v1/cards-claro-shop")) return list(u);
            if ((m = req.match("GET", "/credito-sears/v1/cards/([^/]+)")) != null) {
                Credit a = account(u, m.group(1), req.q("NoInternet"));
                return Res.json(Json.arr(resume(u, a)));
            }
            if ((m = req.match("GET", "/credito-sears/v1/cards/([^/]+)/movements")) != null) {
                return Res.json(movements(account(u, m.group(1), req.q("NoInternet")), req.q("Periodo")));
            }
            if ((m = req.match("POST", "/credito-sears/v1/cards/([^/]+)/download-statement")) != null) {
                return statement(u, account(u, m.group(1), req.q("NoInternet")), req.obj());
            }
            if (req.is("GET", "/sol-claro/solicitudes-claro/v1/Fecha-Facturacion")) {
                Credit a = c == null || c.cardNumber == null || !c.noInternet.equals(req.q("NoInternet")) ? null : c;
                if (a == null) return Res.json(400, Json.obj("CodMen", "400", "codMen", "La cuenta no existe"));
                JsonObject out = Json.obj("CodMen", "200");
                int n = 0;
                for (LocalDate month = LocalDate.now().withDayOfMonth(1); n < 12 && !month.isBefore(a.opened.withDayOfMonth(1));
                     month = month.minusMonths(1)) {
                    out.addProperty("Mes" + (++n), month.getYear() + "-" + String.format("%02d", month.getMonthValue()));
                }
                return Res.json(out);
            }
            if (req.is("GET", "/app/v1/claroshop-credit")) {
                // 412 until the credit is accepted: the phone (its last digits) must then be confirmed
                JsonObject data = Json.obj("mobile", u.phone.substring(Math.max(0, u.phone.length() - 4)),
                        "accepted", c != null && c.accepted);
                return Res.json(c != null && c.accepted ? 200 : 412, Json.obj("data", data));
            }
            if (req.is("POST", "/sol-claro/solicitudes-claro/v1/evaluacion-claroscore")) return score(u, req.obj(), false);
            if (req.is("POST", "/sol-tienda/solicitudes-tienda/v1/evaluacion-score")) return score(u, req.obj(), true);
            if (req.is("GET", "/app/v1/sms-notification")) {
                State.Code code = state.sendCode(u, req.q("canal", "sms"));
                return Res.json(Json.obj("data", Json.obj("key", code.key, "mobile", u.phone, "phoneExists", phoneTaken(u),
                        "status", true, "time_expire_code", State.CODE_SECONDS)));
            }
            if (req.is("GET", "/sms-notifications/v1/phone")) {
                Res bad = badCode(u, req.q("key"), req.q("code"));
                if (bad != null) return bad;
                u.phoneVerified = true;
                return Res.json(Json.obj("data", Json.obj("validated", true, "mobile", u.phone)));
            }
            if (req.is("POST", "/app/v1/tienda-credit")) return accept(u, req.obj());
            if (req.path.startsWith("/credito-claro-shop-incode/") || req.path.startsWith("/sol-claro/")) return application(u, req);
        }
        return null;
    }

    // ---- the account ----

    private Res list(State.User u) {
        Credit c = u.credit;
        if (c == null || c.cardNumber == null) {
            long days = c == null ? 0 : (System.currentTimeMillis() - c.started) / 86_400_000L;
            return Res.json(400, Json.obj("codMen", "ERR003 El cliente no tiene crédito",
                    "soli_incompleta", c != null && c.form == null ? "si" : "no", "lista_negra", c != null && c.blocked ? "si" : "no",
                    "dias_abandono_solicitud", String.valueOf(days)));
        }
        return Res.json(Json.obj("cta_nva", c.cardNumber, "noInternet", c.noInternet, "tipo", c.accepted ? "3" : "1",
                "cupon", "", "codMen", "200"));
    }

    /** The user's account named by the card's last digits and its internet number; a 400 answer otherwise. */
    private static Credit account(State.User u, String ending, String noInternet) {
        Credit c = u.credit;
        if (c == null || c.cardNumber == null || !c.cardNumber.endsWith(ending) || ending.isEmpty() || !c.noInternet.equals(noInternet)) {
            throw new Res.Failure(Res.json(400, Json.obj("codMen", "ERR004 La cuenta no existe")));
        }
        return c;
    }

    private Res clock(String noInternet, int days) {
        for (State.User u : state.users()) {
            synchronized (u) {
                Credit c = u.credit;
                if (c == null || c.cardNumber == null || !c.noInternet.equals(noInternet)) continue;
                c.opened = c.opened.minusDays(days);
                for (JsonObject mv : c.movements) mv.addProperty("fecha", LocalDate.parse(Json.str(mv, "fecha")).minusDays(days).toString());
                return Res.json(Json.obj("open_date", c.opened.toString()));
            }
        }
        return Res.json(404, Json.obj("codMen", "La cuenta no existe"));
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static int cutDay(Credit c) {
        return Math.min(c.opened.getDayOfMonth(), 28);
    }

    /** The last cutting date up to today, or null while none has come since the opening. */
    static LocalDate lastCut(Credit c) {
        LocalDate today = LocalDate.now();
        LocalDate cut = today.withDayOfMonth(cutDay(c));
        if (cut.isAfter(today)) cut = cut.minusMonths(1);
        return cut.isAfter(c.opened) ? cut : null;
    }

    static double balance(Credit c) {
        double b = 0;
        for (JsonObject mv : c.movements) b += (Json.str(mv, "tipo").equals("cargo") ? 1 : -1) * Json.num(mv, "importe", 0);
        return round(b);
    }

    static double available(Credit c) {
        return c.accepted && c.active ? round(Math.max(0, c.limit - balance(c))) : 0;
    }

    /** The account summary, as the credit screens read it. */
    private static JsonObject resume(State.User u, Credit c) {
        LocalDate cut = lastCut(c);
        LocalDate nextCut = cut == null ? c.opened.withDayOfMonth(cutDay(c)).plusMonths(1) : cut.plusMonths(1);
        LocalDate payLimit = (cut == null ? nextCut : cut).plusDays(20);
        double billed = 0, monthly = 0, paidSince = 0;
        for (JsonObject mv : c.movements) {
            LocalDate day = LocalDate.parse(Json.str(mv, "fecha"));
            double amount = Json.num(mv, "importe", 0);
            boolean charge = Json.str(mv, "tipo").equals("cargo");
            if (cut != null && !day.isAfter(cut)) {
                billed += charge ? amount : -amount;
                if (charge) monthly += amount / Math.max(1, Json.integer(mv, "mensualidades", 1));
            } else if (!charge) {
                paidSince += amount;
            }
        }
        double due = round(Math.max(0, billed - paidSince));
        double monthlyDue = round(Math.min(due, monthly));
        // as the overdue screen reads it: 1 due, 2 due today, 3 past the payment day
        int type = due <= 0 ? 0 : LocalDate.now().isAfter(payLimit) ? 3 : LocalDate.now().isEqual(payLimit) ? 2 : 1;
        String message = type == 0 ? "Estás al corriente" : type == 1 ? "Paga antes del " + payLimit : type == 2 ? "Paga hoy" : "Tu pago está vencido";
        return Json.obj("name", u.name, "paternal", u.lastName, "maternal", u.secondLastName, "email", u.email,
                "card_id", Long.parseLong(c.accountNumber), "monthly_payment", monthlyDue,
                "minimum_to_pay", round(Math.min(due, Math.max(monthlyDue * 0.5, Math.min(due, 200)))),
                "new_balance_cutting", due, "payment_not_generate_interest", due,
                "payday_limit", Long.parseLong(nextCut.format(YMD)), "credit_imit", c.limit, "credit_available", c.accepted ? available(c) : c.limit,
                "status", c.active ? "ACTIVA" : "APAGADA", "status_app", c.accepted ? 1 : 0,
                "cards", Json.arr(Json.obj("card_number", c.cardNumber)), "card_number", c.cardNumber,
                "account_number", c.accountNumber, "bill_date", Long.parseLong((cut == null ? nextCut : cut).format(YMD)),
                "saldo_faturado", round(Math.max(0, billed)), "fecha_pago", Long.parseLong(payLimit.format(YMD)),
                "tipo", type, "mensaje", message, "new_type", type, "new_message", message, "monto_pendiente_pago", due,
                "cuenta_nueva", c.movements.isEmpty() ? 0 : 1, "open_date", Long.parseLong(c.opened.format(YMD)),
                "fecharealfacturacion", cut == null ? "" : cut.format(YMD), "codMen", 200,
                "telefono", u.phone.substring(Math.max(0, u.phone.length() - 4)), "no_internet", c.noInternet,
                "total", balance(c));
    }

    /** A movement as the movement lists read it: its day as 1yyMMdd (century digit first). */
    private static JsonObject movement(JsonObject mv) {
        LocalDate day = LocalDate.parse(Json.str(mv, "fecha"));
        boolean charge = Json.str(mv, "tipo").equals("cargo");
        int yy = day.getYear() % 100;
        return Json.obj("descripcion", charge ? "Compra" : "Abono", "period", yy * 100 + day.getMonthValue(), "store", Integer.parseInt(STORE),
                "date_activity", 1_000_000 + yy * 10_000 + day.getMonthValue() * 100 + day.getDayOfMonth(),
                "transaction_description", Json.str(mv, "descripcion"), "mensualidades", Json.integer(mv, "mensualidades", 1),
                "importe", Json.num(mv, "importe", 0), "estatus", "Aplicado", "iconos", Json.arr(Json.obj("icon", charge ? 2 : 1)));
    }

    /** The movements, newest first; Periodo (yyMM) keeps one month. */
    private static JsonObject movements(Credit c, String period) {
        JsonArray list = new JsonArray();
        double charges = 0, payments = 0;
        for (int i = c.movements.size() - 1; i >= 0; i--) {
            JsonObject mv = movement(c.movements.get(i));
            if (!period.isEmpty() && !Json.str(mv, "period").equals(period)) continue;
            list.add(mv);
            if (Json.str(mv, "descripcion").equals("Compra")) charges += Json.num(mv, "importe", 0);
            else payments += Json.num(mv, "importe", 0);
        }
        return Json.obj("movimientos", list, "segmentos", Json.arr(Json.obj("descripcion", "Movimientos", "movimientos", list)),
                "sumcargo", round(charges), "sumabono", round(payments), "codMen", "200");
    }

    /** The statement of a month as a PDF of its movements. */
    private static Res statement(State.User u, Credit c, JsonObject body) {
        int year = Json.integer(body, "Year", 0), month = Json.integer(body, "Month", 0);
        if (month < 1 || month > 12 || year < c.opened.getYear() || LocalDate.of(year, month, 1).isAfter(LocalDate.now())) {
            return Res.json(400, Json.obj("returnCode", "400", "returnText", "No hay estado de cuenta de ese mes", "codMen", "400"));
        }
        List<String> lines = new ArrayList<>();
        lines.add("Estado de cuenta " + String.format("%02d", month) + "/" + year);
        lines.add((u.name + " " + u.lastName + " " + u.secondLastName).trim() + " - cuenta " + c.accountNumber);
        lines.add("Limite de credito: $" + Catalog.money(c.limit));
        double charges = 0, paid = 0;
        for (JsonObject mv : c.movements) {
            LocalDate day = LocalDate.parse(Json.str(mv, "fecha"));
            if (day.getYear() != year || day.getMonthValue() != month) continue;
            boolean charge = Json.str(mv, "tipo").equals("cargo");
            double amount = Json.num(mv, "importe", 0);
            if (charge) charges += amount;
            else paid += amount;
            lines.add(day + "  " + (charge ? "Compra " : "Abono ") + Json.str(mv, "descripcion") + "  " + (charge ? "" : "-") + "$" + Catalog.money(amount));
        }
        lines.add("Compras: $" + Catalog.money(charges) + "   Abonos: $" + Catalog.money(paid));
        lines.add("Saldo al dia: $" + Catalog.money(balance(c)) + "   Disponible: $" + Catalog.money(available(c)));
        String name = "EstadoDeCuenta_" + year + String.format("%02d", month) + ".pdf";
        return Res.json(Json.obj("nombreDocumento", name, "extension", "pdf", "returnCode", "0", "returnText", "OK",
                "contenido", Base64.getEncoder().encodeToString(pdf(lines))));
    }

    /** A one-page PDF with the lines in Helvetica. */
    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 11 Tf 50 790 Td 15 TL\n");
        for (String l : lines) {
            String plain = java.text.Normalizer.normalize(l, java.text.Normalizer.Form.NFD).replaceAll("[^\\x20-\\x7e]", "");
            text.append('(').append(plain.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*\n");
        }
        text.append("ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream"};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int o : offsets) pdf.append(String.format("%010d 00000 n \n", o));
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        byte[] b = pdf.toString().getBytes(StandardCharsets.US_ASCII);
        out.write(b, 0, b.length);
        return out.toByteArray();
    }

    /** Adds a purchase to the account: the amount must fit in the credit available. */
    static void charge(Credit c, double amount, String description, int months) {
        if (c == null || c.cardNumber == null || !c.accepted) throw Res.fail(409, "No tienes Crédito ClaroShop activo");
        if (!c.active) throw Res.fail(409, "Tu tarjeta de crédito está apagada");
        if (amount > available(c) + 0.005) throw Res.fail(409, "Tu crédito disponible no alcanza para esta compra");
        c.movements.add(Json.obj("fecha", LocalDate.now().toString(), "tipo", "cargo", "descripcion", description,
                "importe", round(amount), "mensualidades", months));
    }

    /** The total to pay for an amount in n months. */
    static double withRate(double amount, int months) {
        double rate = months <= 1 ? 0 : months <= 6 ? 0.02 * months / 3 : 0.015 * months;
        return round(amount * (1 + rate));
    }

    // ---- score, codes and the application ----

    private boolean phoneTaken(State.User u) {
        for (State.User other : state.users()) {
            if (other != u && other.phoneVerified && other.phone.equals(u.phone) && other.credit != null) return true;
        }
        return false;
    }

    /** The error answer for a code that does not check out, or null when it does (the code is then used up). */
    private Res badCode(State.User u, String key, String code) {
        switch (state.checkCode(u, key, code)) {
            case "ok":
                return null;
            case "wrong":
                return Res.json(400, Json.obj("metadata", Json.obj("is_error", true, "http_status", 400, "message", "El código no es correcto"),
                        "data", Json.obj("message", "El código no es correcto", "is_valid", false)));
            default:
                return Res.json(409, Json.obj("metadata", Json.obj("is_error", true, "http_status", 409, "message", "El código venció, pide uno nuevo"),
                        "data", Json.obj("message", "El código venció, pide uno nuevo", "is_valid", false)));
        }
    }

    /**
     * TipoValidacion 1: may the user apply (tipo 0), has credit (1) or may not apply (2);
     * TipoValidacion 2 (the phone typed in the application) also answers respuestaCScore.
     */
    private Res score(State.User u, JsonObject body, boolean withPhone) {
        if (!Json.str(body, "externalId").equals(u.id)) return Res.json(400, Json.obj("codMen", "El cliente no es el de la sesión"));
        Credit c = u.credit;
        JsonObject out;
        if (c != null && c.cardNumber != null) {
            out = Json.obj("tieneCredito", "Si", "tipo", 1, "leyenda1", "Ya tienes Crédito ClaroShop",
                    "leyenda2", "Consulta tu crédito en Mi cuenta.");
        } else if (c != null && c.blocked) {
            out = Json.obj("tieneCredito", "No", "tipo", 2, "leyenda1", "Por ahora no podemos continuar tu solicitud",
                    "leyenda2", "Podrás volver a intentarlo más adelante.");
        } else {
            out = Json.obj("tieneCredito", "No", "tipo", 0, "leyenda1", "", "leyenda2", "");
        }
        if (withPhone) {
            String phone = Json.str(body, "telefono").replaceAll("\\D", "");
            boolean ok = Json.integer(out, "tipo", 0) == 0 && phone.length() == 10;
            if (Json.integer(out, "tipo", 0) == 0 && !ok) {
                out.addProperty("leyenda1", "El teléfono no es válido");
                out.addProperty("leyenda2", "Escribe tu número a 10 dígitos.");
            }
            out.addProperty("respuestaCScore", ok);
            if (ok && u.credit == null) u.credit = new Credit();
        }
        out.addProperty("codMen", "200");
        return Res.json(out);
    }

    private Res accept(State.User u, JsonObject body) {
        Credit c = u.credit;
        if (c == null || c.cardNumber == null || !Json.str(body, "id_client").equals(u.id)
                || !Json.str(body, "internet_number").equals(c.noInternet) || !c.cardNumber.endsWith(Json.str(body, "last_card_digits", "-"))) {
            return Res.json(409, Json.obj("metadata", Json.obj("is_error", true, "http_status", 409, "message", "No encontramos tu crédito")));
        }
        Res bad = badCode(u, Json.str(body, "key"), Json.str(body, "code"));
        if (bad != null) return bad;
        c.accepted = true;
        u.phoneVerified = true;
        return Res.json(Json.obj("metadata", Json.obj("is_error", false, "http_status", 200, "message", "Crédito aceptado"),
                "data", Json.obj("accepted", true, "credit_available", available(c))));
    }

    private Res application(State.User u, Req req) {
        if (u.credit == null) u.credit = new Credit();
        Credit c = u.credit;
        if (req.is("POST", "/credito-claro-shop-incode/central-credito/Cards/GenerarToken")) {
            if (!req.q("externalID").equals(u.id)) return Res.json(400, Json.obj("codMen", "El cliente no es el de la sesión"));
            if (c.blocked) return Res.json(400, Json.obj("codMen", "Tu solicitud no puede continuar"));
            c.ocrToken = java.util.UUID.randomUUID().toString();
            return Res.json(Json.obj("token", c.ocrToken, "Tienda", req.q("Tienda", STORE)));
        }
        if (req.is("GET", "/credito-claro-shop-incode/obtenerOCR")) {
            if (c.ocrToken.isEmpty() || !c.ocrToken.equals(req.q("Token"))) return Res.json(400, Json.obj("codMen", "El token no es válido"));
            return Res.json(Json.obj("data", ocr(u)));
        }
        if (req.is("POST", "/sol-claro/solicitudes-claro/v1/request-block")) {
            if (!req.q("externalId").equals(u.id)) return Res.json(400, Json.obj("codMen", "El cliente no es el de la sesión"));
            c.blocked = true;
            return Res.json(Json.obj("codMen", "200", "status", true));
        }
        if (req.is("POST", "/sol-claro/solicitudes-claro/v1/nip")) return nip(u, c, req.obj());
        if (req.is("POST", "/sol-claro/solicitudes-claro/v1/request-short")) return request(u, c, req.obj());
        return null;
    }

    /**
     * The ID the applicant scans, read from what the shop knows of them (the ID reader itself is
     * not rebuilt): the profile's names and birthday, the first address; a birthday the profile
     * lacks is taken from the user id.
     */
    private static JsonObject ocr(State.User u) {
        LocalDate birth = birthday(u);
        JsonObject a = u.addresses.isEmpty() ? new JsonObject() : u.addresses.get(0);
        String sex = u.gender.isEmpty() ? "" : u.gender.toUpperCase().matches("[MH].*") && !u.gender.toLowerCase().startsWith("muj") ? "M" : "F";
        return Json.obj("name", Json.obj("givenName", u.name.toUpperCase(), "paternalLastName", u.lastName.toUpperCase(),
                        "maternalLastName", u.secondLastName.toUpperCase()),
                "birthDate", birth.format(YMD), "curp", curp(u, birth, sex), "gender", sex,
                "addresFields", Json.obj("city", Json.str(a, "ciudad"), "postalCode", Json.str(a, "codigoPostal"),
                        "street", (Json.str(a, "calle") + " " + Json.str(a, "numeroExterior")).trim()));
    }

    private static LocalDate birthday(State.User u) {
        String b = u.birthday.trim();
        try {
            if (b.matches("\\d{4}-\\d{2}-\\d{2}.*")) return LocalDate.parse(b.substring(0, 10));
            if (b.matches("\\d{2}/\\d{2}/\\d{4}")) return LocalDate.of(Integer.parseInt(b.substring(6)), Integer.parseInt(b.substring(3, 5)), Integer.parseInt(b.substring(0, 2)));
        } catch (RuntimeException bad) {
            // not a date: made from the id below
        }
        long id = Long.parseLong(u.id);
        return LocalDate.of(1970 + (int) (id % 30), 1 + (int) (id / 30 % 12), 1 + (int) (id / 360 % 28));
    }

    /** A CURP-shaped key made from the names, birthday and sex. */
    private static String curp(State.User u, LocalDate birth, String sex) {
        String p = Catalog.fold(u.lastName).toUpperCase().replaceAll("[^A-Z]", "") + "XX";
        String vowel = p.substring(1).replaceAll("[^AEIOU]", "") + "X";
        String mat = Catalog.fold(u.secondLastName).toUpperCase().replaceAll("[^A-Z]", "") + "X";
        String name = Catalog.fold(u.name).toUpperCase().replaceAll("[^A-Z]", "") + "X";
        return p.charAt(0) + "" + vowel.charAt(0) + mat.charAt(0) + name.charAt(0) + birth.format(DateTimeFormatter.ofPattern("yyMMdd"))
                + (sex.equals("F") ? "M" : "H") + "DF" + (p.length() > 3 ? p.charAt(2) : 'X') + (mat.length() > 2 ? mat.charAt(1) : 'X')
                + (name.length() > 2 ? name.charAt(1) : 'X') + "0" + Math.floorMod(u.id.hashCode(), 10);
    }

    /** GENERAR makes a 5-digit NIP shown to the applicant, REGISTRO and VALIDAR must repeat it. */
    private Res nip(State.User u, Credit c, JsonObject body) {
        if (!Json.str(body, "externalId").equals(u.id)) return Res.json(400, Json.obj("codMen", "El cliente no es el de la sesión"));
        switch (Json.str(body, "tipo")) {
            case "GENERAR":
                c.nip = String.format("%05d", state.random.nextInt(100_000));
                c.nipRegistered = c.nipValid = false;
                return Res.json(Json.obj("nip", c.nip, "timeRefresh", 3, "codMen", "200"));
            case "REGISTRO":
                if (c.nip.isEmpty()) return Res.json(400, Json.obj("codMen", "Genera tu NIP"));
                if (!c.nip.equals(Json.str(body, "NIP"))) return Res.json(400, Json.obj("codMen", "Los Nips no coinciden"));
                c.nipRegistered = true;
                return Res.json(Json.obj("codMen", "200", "registrado", true));
            case "VALIDAR":
                if (!c.nipRegistered) return Res.json(400, Json.obj("codMen", "Registra tu NIP"));
                if (!c.nip.equals(Json.str(body, "NIP"))) return Res.json(400, Json.obj("codMen", "Los Nips no coinciden"));
                c.nipValid = true;
                return Res.json(Json.obj("codMen", "200", "valido", true));
            default:
                return Res.json(400, Json.obj("codMen", "Tipo no válido"));
        }
    }

    /** The lowest monthly income of each range of the form's Ingmensual (1 to 6). */
    static final double[] INCOME_FROM = {0, 5000, 10001, 15001, 25001, 40001};

    /**
     * The application: adults with a monthly income from $3,000 get a line of 1.5 times their
     * income, in steps of $500, from $3,000 to $60,000; the account waits for its acceptance.
     */
    private Res request(State.User u, Credit c, JsonObject form) {
        if (!Json.str(form, "User_id").equals(u.id)) return Res.json(400, Json.obj("codMen", "El cliente no es el de la sesión"));
        if (c.cardNumber != null) return Res.json(400, Json.obj("codMen", "Ya tienes Crédito ClaroShop"));
        if (!c.nipValid) return Res.json(400, Json.obj("codMen", "Valida tu NIP"));
        for (String f : new String[]{"Nombre", "APaterno", "CP", "Ingmensual"}) {
            if (Json.str(form, f).isBlank()) return Res.json(400, Json.obj("codMen", "Falta el dato " + f));
        }
        c.form = form;
        LocalDate birth = null;
        try {
            String year = Json.str(form, "centuria") + Json.str(form, "ano");
            if (year.length() == 2) year = (Integer.parseInt(year) > LocalDate.now().getYear() % 100 ? "19" : "20") + year;
            birth = LocalDate.of(Integer.parseInt(year), Integer.parseInt(Json.str(form, "mes")), Integer.parseInt(Json.str(form, "dia")));
        } catch (RuntimeException noDate) {
            String f = Json.str(form, "FechaNacimiento").replaceAll("\\D", "");
            if (f.length() == 8) birth = f.startsWith("19") || f.startsWith("20") ? LocalDate.parse(f, YMD)
                    : LocalDate.of(Integer.parseInt(f.substring(4)), Integer.parseInt(f.substring(2, 4)), Integer.parseInt(f.substring(0, 2)));
        }
        int range = Json.integer(form, "Ingmensual", 0);
        double income = (range >= 1 && range <= INCOME_FROM.length ? INCOME_FROM[range - 1] : 0) + Json.num(form, "OtroIngresos", 0);
        if (birth == null || Period.between(birth, LocalDate.now()).getYears() < 18) {
            return Res.json(Json.obj("tipo", "1", "codMen", "200", "leyenda1", "Debes ser mayor de edad",
                    "leyenda2", "El crédito es para personas de 18 años o más."));
        }
        if (income < 3000) {
            return Res.json(Json.obj("tipo", "2", "codMen", "200", "leyenda1", "Por ahora no podemos darte un crédito",
                    "leyenda2", "Tus ingresos no alcanzan el mínimo de $3,000 al mes."));
        }
        c.limit = Math.max(3000, Math.min(60000, Math.floor(income * 1.5 / 500) * 500));
        c.folio = "F" + state.newId();
        c.accountNumber = String.format("%010d", Long.parseLong(u.id) * 1000 + Math.floorMod(c.folio.hashCode(), 1000));
        String base = "5256" + String.format("%011d", Long.parseLong(c.accountNumber) % 100_000_000_000L);
        for (int d = 0; d < 10; d++) if (Payments.luhn(base + d)) c.cardNumber = base + d;
        c.noInternet = String.format("%08d", state.random.nextInt(100_000_000));
        c.opened = LocalDate.now();
        c.accepted = false;
        return Res.json(Json.obj("tipo", "0", "codMen", "200", "folio", c.folio, "limite", c.limit));
    }

    // ---- paying the account through the card gateway ----

    private Res gatewayClient(State.User u, Req req) {
        Matcher m;
        String client = "cli-" + u.id;
        if ((m = req.match("GET", "/t1pagos/v2/clients/([^/]+)")) != null) {
            if (!u.gatewayClient || !(m.group(1).equals(u.id) || m.group(1).equals(client))) {
                return Res.json(404, Json.obj("metadata", Json.obj("is_error", true, "http_status", 404, "message", "El cliente no existe")));
            }
            return Res.json(Json.obj("metadata", meta(200, "OK"), "data", Json.obj("id", client, "id_externo", u.id, "email", u.email)));
        }
        if (req.is("POST", "/t1pagos/v2/clients")) {
            if (!Json.str(req.obj(), "id_externo").equals(u.id)) return Res.json(400, Json.obj("codMen", "El cliente no es el de la sesión"));
            u.gatewayClient = true;
            return Res.json(201, Json.obj("metadata", meta(201, "Cliente registrado"), "data", Json.obj("id", client, "id_externo", u.id, "email", u.email)));
        }
        if ((m = req.match("GET", "/t1pagos/v2/clients/([^/]+)/cards")) != null) {
            if (!m.group(1).equals(client) || !u.gatewayClient) return Res.json(404, Json.obj("metadata", Json.obj("is_error", true, "http_status", 404, "message", "El cliente no existe")));
            return Res.json(Json.obj("metadata", meta(200, "OK"), "data", Json.list(payments.cardsOf(client))));
        }
        if (req.is("POST", "/t1pagos/v2/cards/spei-account")) {
            JsonObject body = req.obj();
            Credit c = u.credit;
            if (c == null || c.cardNumber == null || !Json.str(body, "account_number").equals(c.accountNumber)) {
                return Res.json(400, Json.obj("metadata", Json.obj("is_error", true, "http_status", 400, "message", "La cuenta no existe")));
            }
            return Res.json(Json.obj("metadata", meta(200, "OK"), "data", Json.obj("account", clabe(c.accountNumber), "bank", "STP")));
        }
        if (req.is("POST", "/t1pagos/v2/cards/payments")) return payAccount(u, req.obj());
        return null;
    }

    private static JsonObject meta(int status, String message) {
        return Json.obj("is_error", false, "http_status", status, "time", System.currentTimeMillis(), "message", message);
    }

    /** An 18-digit interbank account (bank 646, place 180) for the credit account, with its check digit. */
    static String clabe(String account) {
        String base = "646180" + String.format("%011d", Long.parseLong(account) % 100_000_000_000L);
        int[] w = {3, 7, 1};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (base.charAt(i) - '0') * w[i % 3] % 10;
        return base + (10 - sum % 10) % 10;
    }

    private Res payAccount(State.User u, JsonObject body) {
        Credit c = u.credit;
        JsonObject account = Json.objOf(body, "account_data");
        JsonObject card = payments.card(Json.str(body, "token_card"));
        String fail = null;
        double amount = 0;
        for (JsonElement e : Json.arrOf(account, "payment_plans")) amount += Json.num(e.getAsJsonObject(), "amount", 0);
        amount = round(amount);
        if (c == null || c.cardNumber == null || !Json.str(account, "number").equals(c.accountNumber)) fail = "La cuenta no existe";
        else if (card == null || !Json.str(card, "cliente_id").equals(Json.str(body, "client_id")) || !Json.str(body, "client_id").equals("cli-" + u.id)) fail = "La tarjeta no existe";
        else if (amount < 1) fail = "El monto debe ser de al menos $1";
        else if (amount > balance(c) + 0.005) fail = "El monto es mayor que tu saldo de $" + Catalog.money(balance(c));
        if (fail != null) {
            return Res.json(Json.obj("metadata", meta(200, fail), "data", Json.obj("status", false, "message", fail)));
        }
        c.movements.add(Json.obj("fecha", LocalDate.now().toString(), "tipo", "abono",
                "descripcion", "Pago con tarjeta " + Json.str(card, "marca") + " " + Json.str(card, "terminacion"), "importe", amount, "mensualidades", 1));
        String authorization = String.format("%06d", state.random.nextInt(1_000_000));
        return Res.json(Json.obj("metadata", meta(200, "Pago aplicado"), "data", Json.obj("status", true,
                "authorization_id", "PAY-" + state.newId(), "authorization_number", authorization, "message", "Pago aplicado")));
    }

    // ---- paying an order of the shop with credit at the payment gateway (the deep link checkout/{order}) ----

    private JsonObject pendingOrder(State.User u, String number) {
        for (JsonObject o : u.orders) {
            if (Json.str(o, "numPedido").equals(number)) {
                if (Json.bool(o, "pagado", false) || Json.bool(o, "cancelado", false)) {
                    throw new Res.Failure(Res.json(400, Json.obj("data", Json.obj("message", "Pedido ya procesado"))));
                }
                return o;
            }
        }
        throw new Res.Failure(Res.json(400, Json.obj("data", Json.obj("message", "El pedido no existe"))));
    }

    private Res gateway(State.User u, Req req) {
        Matcher m;
        Credit c = u.credit;
        if ((m = req.match("GET", "/v1/credito-claroshop/payment/([^/]+)")) != null) {
            JsonObject o = pendingOrder(u, m.group(1));
            int units = 0;
            for (JsonElement e : Json.arrOf(o, "productos")) units += Json.integer(e.getAsJsonObject(), "cantidad", 1);
            return Res.json(Json.obj("data", Json.obj("order", Json.obj("totalProducts", units, "total_amount", Json.num(o, "totalVenta", 0)),
                    "user", Json.obj("firstname", u.name, "lastname", u.lastName, "mothers_last_name", u.secondLastName),
                    "store", Json.obj("name", "Claro Shop", "logo", "https://static.example/logos/tienda.png", "url", "https://www.shop.example/",
                            "other_payment_options", "https://www.shop.example/mi-cuenta/mis-pedidos/", "checkout_url", "https://www.shop.example/carrito/"),
                    "footer", Json.obj("terms_and_conditions", "https://www.shop.example/terminos-y-condiciones/",
                            "privacy_policy", "https://www.shop.example/aviso-privacidad/"))));
        }
        if ((m = req.match("GET", "/v1/credito-claroshop/installments/([^/]+)")) != null) {
            JsonObject o = pendingOrder(u, m.group(1));
            double total = Json.num(o, "totalVenta", 0);
            double available = c == null || c.cardNumber == null ? 0 : available(c);
            JsonArray details = new JsonArray();
            int seq = 0;
            for (int n : MONTHS) {
                double withRate = withRate(total, n);
                boolean fits = withRate <= available + 0.005;
                details.add(Json.obj("installment", n, "factor", Math.round((withRate / total - 1) * 100), "installment_amount", (int) Math.ceil(withRate / n),
                        "installment_period", n == 1 ? "1 pago" : n + " meses", "installment_sequence", ++seq, "credit_available", fits,
                        "total_amount", withRate, "credit_unavailable_reason", fits ? "" : "Tu crédito disponible es de $" + Catalog.money(available),
                        "installment_amount_currency", "$" + Catalog.money(Math.ceil(withRate / n))));
            }
            return Res.json(Json.obj("data", Json.obj("description", "Crédito disponible: $" + Catalog.money(available),
                    "credit_installments", Json.arr(Json.obj("details", details)))));
        }
        if ((m = req.match("GET", "/v1/credito-claroshop/(sms|whatsapp)/send")) != null) {
            if (c == null || !c.accepted) return Res.json(409, Json.obj("data", Json.obj("status", false, "message", "No tienes Crédito ClaroShop activo")));
            State.Code code = state.sendCode(u, m.group(1));
            LocalDateTime now = LocalDateTime.now();
            return Res.json(Json.obj("data", Json.obj("mobile", "******" + u.phone.substring(Math.max(0, u.phone.length() - 4)), "key", code.key,
                    "status", true, "time_expire_code", (double) State.CODE_SECONDS, "date", now.toLocalDate().toString(),
                    "hour", now.toLocalTime().withNano(0).toString())));
        }
        if (req.match("GET", "/v1/credito-claroshop/(sms|whatsapp)/validation") != null) {
            boolean ok = badCode(u, req.q("key"), req.q("code")) == null;
            if (ok) gatewayKeys.put(u.id, req.q("key"));
            return Res.json(Json.obj("data", Json.obj("key", req.q("key"), "is_valid", ok, "status", ok)));
        }
        if ((m = req.match("POST", "/v1/credito-claroshop/payment/([^/]+)")) != null) {
            JsonObject o = pendingOrder(u, m.group(1));
            if (!req.q("key").equals(gatewayKeys.get(u.id))) {
                return Res.json(Json.obj("data", Json.obj("success", false, "message", "Confirma el código que te enviamos")));
            }
            int months = Json.integer(req.obj(), "installment", 1);
            boolean offered = false;
            for (int n : MONTHS) offered |= n == months;
            if (!offered) return Res.json(Json.obj("data", Json.obj("success", false, "message", "Plazo no disponible")));
            double total = withRate(Json.num(o, "totalVenta", 0), months);
            try {
                charge(c, total, "Pedido " + Json.str(o, "numPedido"), months);
            } catch (Res.Failure f) {
                return Res.json(Json.obj("data", Json.obj("success", false, "message", "Tu crédito disponible no alcanza para esta compra")));
            }
            gatewayKeys.remove(u.id);
            o.addProperty("pagado", true);
            o.addProperty("pagadoEn", LocalDateTime.now().withNano(0).toString().replace('T', ' '));
            o.addProperty("estatus", "2");
            o.addProperty("idFormaPago", Integer.parseInt(METHOD_ID));
            o.addProperty("nombreFormaPago", METHOD_NAME);
            o.addProperty("mensualidades", String.valueOf(months));
            o.remove("referencia");
            o.remove("codigoBarras");
            String plan = months == 1 ? "1 pago de $" + Catalog.money(total) : months + " meses de $" + Catalog.money(Math.ceil(total / months));
            return Res.json(Json.obj("data", Json.obj("success", true, "message", "Pago realizado",
                    "template", Json.obj("title", "¡Listo, " + u.name + "!", "subtitle", "Tu pedido " + Json.str(o, "numPedido") + " está pagado",
                            "description", "Pagaste con " + METHOD_NAME + " un total de $" + Catalog.money(total), "installments", "Pagarás en **" + plan + "**",
                            "external_id", Json.str(o, "numPedido"), "button_url", "https://www.shop.example/mi-cuenta/mis-pedidos/",
                            "store", "Claro Shop"))));
        }
        return null;
    }

    // ---- the phone company's credit line (its sign-in is a plain stand-in: a 10-digit line and a password of 6 or more) ----

    static final String[] QUESTIONS = {"¿Tu línea tiene más de un año contigo?", "¿Pagas tu recibo a tiempo?",
            "¿Tienes internet en casa con nosotros?"};

    private Res telmex(State.User u, Req req) {
        if (req.is("POST", "/app/v1/telmex/login|/telmex/login-onboard")) {
            JsonObject body = req.obj();
            String phone = Json.str(body, "phone").replaceAll("\\D", "");
            boolean ok = phone.length() == 10 && Json.str(body, "password").length() >= 6;
            if (ok && (u.telmex == null || !Json.str(u.telmex, "phone").equals(phone))) u.telmex = Json.obj("phone", phone);
            String message = ok ? "Sesión iniciada" : "El teléfono o la contraseña no son correctos";
            if (req.path.equals("/telmex/login-onboard") && !ok) return Res.json(400, Json.obj("data", Json.obj("telmexDescription", message)));
            return Res.json(Json.obj("data", Json.obj("is_login", ok, "message", message, "phone", phone)));
        }
        if (req.is("GET", "/app/v1/telmex/validation-user")) {
            return Res.json(Json.obj("data", Json.obj("registered_with_tmx", u.telmex != null,
                    "phone", u.telmex == null ? "" : Json.str(u.telmex, "phone"))));
        }
        if (req.is("GET", "/sol-claro/solicitudes-claro/v1/telmex")) {
            String phone = req.q("telefono").replaceAll("\\D", "");
            if (!req.q("externalId").equals(u.id) || phone.length() != 10) {
                return Res.json(Json.obj("codMen", "400", "codigo", "El teléfono no es válido"));
            }
            return Res.json(Json.obj("codMen", "200", "respws", u.telmex != null && Json.str(u.telmex, "phone").equals(phone)));
        }
        if (req.is("GET|POST", "/app/v1/telmex/questions")) {
            String phone = req.method.equals("GET") ? req.q("phone") : Json.str(req.obj(), "phone", req.q("phone"));
            if (u.telmex == null || !Json.str(u.telmex, "phone").equals(phone.replaceAll("\\D", ""))) {
                return Res.json(401, Json.obj("metadata", Json.obj("is_error", true, "http_status", 401, "message", "Inicia sesión con tu línea")));
            }
            if (req.method.equals("POST")) {
                JsonArray answers = Json.arrOf(req.obj(), "answers");
                if (answers.size() != QUESTIONS.length) {
                    return Res.json(400, Json.obj("metadata", Json.obj("is_error", true, "http_status", 400, "message", "Contesta todas las preguntas")));
                }
                int yes = 0;
                for (JsonElement e : answers) if (Json.bool(e.getAsJsonObject(), "answer", false)) yes++;
                u.telmex.addProperty("limit", 1500 + 1500 * yes);
                u.telmex.addProperty("spent", 0);
            }
            if (!u.telmex.has("limit")) {
                JsonArray questions = new JsonArray();
                for (int i = 0; i < QUESTIONS.length; i++) questions.add(Json.obj("question", QUESTIONS[i], "question_number", i + 1));
                return Res.json(Json.obj("data", Json.obj("phone", Json.str(u.telmex, "phone"), "questions", questions)));
            }
            double limit = Json.num(u.telmex, "limit", 0), spent = Json.num(u.telmex, "spent", 0);
            JsonArray months = new JsonArray();
            for (int n : new int[]{3, 6, 12}) months.add(Json.obj("month", n + " meses", "price", Math.ceil((limit - spent) / n)));
            return Res.json(Json.obj("data", Json.obj("phone", Json.str(u.telmex, "phone"),
                    "credit", Json.obj("balance", round(limit - spent), "limit", limit, "spent", spent), "telmex_months", months)));
        }
        return null;
    }
}
