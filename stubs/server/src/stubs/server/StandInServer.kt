// Stand-in for the servers the app talks to and that can't be had here: the teacher backend (every endpoint of
// teacher.apihelper.TeacherApiService and api.ApiService), S3 object storage and the identity/analytics answers the
// AWS SDK asks for, plus the sample pages and PDFs the data names. It runs on 127.0.0.1 inside the JVM (OkHttp's
// MockWebServer) and keeps its state in memory, seeded from stubs/server/seed.json.
package stubs.server

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.HttpUrl
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.io.File
import java.util.UUID

class StandInServer(private val root: File = defaultRoot()) : Dispatcher() {
    private val server = MockWebServer()
    private val gson = Gson()
    lateinit var state: JsonObject
        private set
    val tokens = mutableSetOf<String>()
    val pushTokens = mutableListOf<String>()
    val reminders = mutableListOf<JsonObject>()
    val objects = mutableMapOf<String, ByteArray>()
    val requests = mutableListOf<RecordedRequest>()

    val baseUrl: String get() = "http://127.0.0.1:${server.port}/"

    /** Starts on 127.0.0.1 and points the app's base-URL setting (system property teacher.base_url) at it. */
    fun start(): StandInServer {
        server.dispatcher = this
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0)
        // {base} is this server's address, {day-N} the date N days before today
        val seed = File(root, "seed.json").readText().replace("{base}", baseUrl.removeSuffix("/"))
            .replace(Regex("""\{day-(\d+)\}""")) { java.time.LocalDate.now().minusDays(it.groupValues[1].toLong()).toString() }
        state = JsonParser.parseString(seed).asJsonObject
        System.setProperty(BASE_URL_PROPERTY, baseUrl)
        return this
    }

    fun stop() {
        System.clearProperty(BASE_URL_PROPERTY)
        server.shutdown()
    }

    private val teacher get() = state.getAsJsonObject("teacher")
    private fun list(name: String) = state.getAsJsonArray(name).map { it.asJsonObject }

    override fun dispatch(request: RecordedRequest): MockResponse {
        synchronized(this) {
            requests += request
            val url = request.requestUrl!!
            val path = url.encodedPath
            val bytes = request.body.readByteArray()
            return try {
                route(request.method!!, path, url, String(bytes, Charsets.UTF_8), bytes, request)
            } catch (e: NoSuchElementException) {
                failure(e.message ?: "Not found", "E404")
            }
        }
    }

    private fun route(method: String, path: String, url: HttpUrl, body: String, bytes: ByteArray, request: RecordedRequest): MockResponse {
        // files, S3 objects and the AWS identity/analytics calls need no app token
        if (path.startsWith("/files/")) return file(path.removePrefix("/files/"))
        request.getHeader("X-Amz-Target")?.let { return identity(it) }
        if (path.startsWith("/v1/apps/")) return json("{}", 202)
        // Any PUT is stored under its path without checking the request's AWS signature or bucket,
        // unlike S3, which rejects a request whose signature does not match the caller's
        // credentials.
        if (method == "PUT") {
            objects[path.removePrefix("/")] = bytes
            // The ETag is a random UUID, so two uploads of the same bytes get different ETags,
            // unlike S3, which gives the MD5 of the body as the ETag of a plain single-part
            // upload.
            return MockResponse().setResponseCode(200).setHeader("ETag", "\"" + UUID.randomUUID() + "\"")
        }
        // Only keys stored by an earlier PUT are served here. A missing key falls through to the
        // backend routes and gets a JSON 401 or failure envelope, unlike S3, which answers a
        // missing object with an XML error.
        if (method == "GET" && objects.containsKey(path.removePrefix("/"))) {
            return MockResponse().setBody(Buffer().write(objects.getValue(path.removePrefix("/")))).setHeader("Cache-Control", "no-store")
        }
        if (path == "/nuser/v1/auth/login") return login(gson.fromJson(body, JsonObject::class.java))
        val auth = request.getHeader("Authorization")?.removePrefix("Bearer ")
        if (auth == null || auth !in tokens) return MockResponse().setResponseCode(401).setBody("{\"status\":\"failure\",\"message\":\"Unauthorized\"}")
        val q = { name: String -> url.queryParameter(name) }
        val input = if (body.isBlank()) JsonObject() else gson.fromJson(body, JsonObject::class.java)
        return when (path) {
            "/nuser/v1/profile" -> ok(teacher.get("profile"))
            "/nuser/v1/change-password" -> { teacher.addProperty("password", input.get("new_password").asString)
                teacher.addProperty("is_profile_updated", true); ok(JsonObject()) }
            "/notify/v1/teacher/save-token" -> { pushTokens += input.get("pn_id").asString; ok(JsonObject()) }
            "/assignment/v2/teacher/list" -> ok(assignments { d -> d >= q("start_date")!! && d <= q("end_date")!! })
            "/teacher/v1/assignments/list" -> ok(assignments { d -> d == q("date") }.filter {
                it.asJsonObject.get("reviewed_status").asBoolean == (q("type") == "reviewed") }.toJsonArray())
            "/assignment/v1/teacher/student-list" -> studentList(q("assignment_id")!!.toInt(), q("delivery_id")!!)
            "/assignment/v2/teacher/student-solution" -> solution(q("assignment_id")!!.toInt(), q("admission_number")!!, q("delivery_id")!!)
            "/assignments/v1/teacher/remind-students" -> { reminders += input; ok(JsonObject()) }
            "/assignment/v1/teacher/store-review" -> storeReview(input)
            "/descriptive/v1/teacher/list" -> ok(list("exams").map { examSummary(it) }.toJsonArray())
            "/descriptive/v1/teacher/student-list" -> ok(exam(q("descriptive_exam_id")!!, q("delivery_id")!!)
                .getAsJsonArray("students").filter { q("status") == null || statusKey(it) == q("status") ||
                    // a student who raised a concern has a reviewed paper: listed under reviewed too
                    q("status") == "reviewed" && it.asJsonObject.get("is_student_raised_concern").asBoolean }.toJsonArray())
            "/descriptive/v1/teacher/submit-review" -> examStudent(input).let { s ->
                s.addProperty("status", "Reviewed"); s.add("correction_list", input.get("correction_list"))
                s.add("marks", input.get("marks")); s.add("comment", input.get("comment")); ok(JsonObject()) }
            "/descriptive/v1/teacher/update-marks" -> examStudent(input).let { s ->
                s.add("marks", input.get("marks"))
                s.addProperty("marks_updated_count", (s.get("marks_updated_count")?.takeUnless { it.isJsonNull }?.asInt ?: 0) + 1); ok(JsonObject()) }
            "/descriptive/v1/teacher/concern-review" -> examStudent(input).let { s ->
                s.add("concern_status", input.get("concern_status")); s.add("teacher_comment", input.get("teacher_comment"))
                input.get("marks")?.takeUnless { it.isJsonNull }?.let { s.add("marks", it) }
                s.addProperty("status", "Reviewed"); ok(JsonObject()) }
            "/doubts/v1/teacher/opened-doubt-stats" -> ok(stats("open"))
            "/doubts/v1/teacher/closed-doubt-stats" -> ok(stats("closed"))
            "/doubts/v1/teacher/flagged-doubt-stats" -> ok(stats("flagged"))
            "/doubts/v1/teacher/open-list" -> page(doubts("open", q("date")), q("page_no")!!.toInt())
            "/doubts/v1/teacher/closed-list" -> page(doubts("closed", q("date")), q("page_no")!!.toInt())
            "/doubts/v1/teacher/flagged-list" -> page(doubts("flagged", q("date")), q("page_no")!!.toInt())
            "/doubts/v1/teacher/saved-list" -> page(list("doubts").filter { it.get("is_bookmarked")?.asBoolean == true }, q("page_no")!!.toInt())
            "/doubts/v1/teacher/store-solution" -> storeSolution(input)
            "/doubts/v1/teacher/update-bookmark-status" -> doubt(input.get("doubt_id").asString).let {
                it.add("is_bookmarked", input.get("bookmark_status")); ok(JsonObject()) }
            "/doubts/v1/teacher/update-flag-status" -> { input.getAsJsonArray("doubt_id_list").forEach { id ->
                doubt(id.asString).apply { addProperty("state", "flagged"); add("flag_description", input.get("description")) } }
                ok(JsonObject()) }
            else -> failure("Unknown endpoint $path", "E404")
        }
    }

    private fun login(input: JsonObject): MockResponse {
        if (input.get("username")?.asString != teacher.get("username").asString) return failure("Invalid username", "E101")
        if (input.get("password")?.asString != teacher.get("password").asString) return failure("Invalid password", "E102")
        val token = UUID.randomUUID().toString()
        tokens += token
        return ok(JsonObject().apply { addProperty("token", token); add("is_profile_updated", teacher.get("is_profile_updated")) })
    }

    // ---- assignments: counts and review status follow the students' state
    private fun assignmentSummary(a: JsonObject) = a.deepCopy().apply {
        val students = a.getAsJsonArray("students").map { it.asJsonObject.get("assignment_status").asString }
        remove("students"); remove("filters")
        addProperty("total_students", students.size)
        addProperty("total_submitted", students.count { it != "not_submitted" })
        addProperty("reviewed_students", students.count { it == "reviewed" })
        addProperty("reviewed_status", students.none { it == "not_reviewed" } && students.any { it == "reviewed" })
    }

    private fun assignments(onDate: (String) -> Boolean) =
        list("assignments").filter { onDate(it.get("assignment_date").asString.take(10)) }.map { assignmentSummary(it) }.toJsonArray()

    private fun assignment(id: Int, deliveryId: String) = list("assignments").firstOrNull {
        it.get("assignment_id").asInt == id && it.get("delivery_id").asString == deliveryId } ?: throw NoSuchElementException("Assignment not found")

    private fun studentList(id: Int, deliveryId: String): MockResponse {
        val a = assignment(id, deliveryId)
        return ok(JsonObject().apply {
            add("student_list", a.getAsJsonArray("students").map { s -> s.asJsonObject.deepCopy().apply { remove("pages"); remove("review") } }.toJsonArray())
            add("filters", a.get("filters") ?: JsonArray())
        })
    }

    private fun assignmentStudent(a: JsonObject, admissionNumber: String) = a.getAsJsonArray("students").map { it.asJsonObject }
        .firstOrNull { it.get("admission_number").asString == admissionNumber } ?: throw NoSuchElementException("Student not found")

    private fun solution(id: Int, admissionNumber: String, deliveryId: String): MockResponse {
        val a = assignment(id, deliveryId)
        val s = assignmentStudent(a, admissionNumber)
        val review = s.getAsJsonObject("review") ?: JsonObject()
        return ok(JsonObject().apply {
            add("assignment_name", a.get("assignment_name")); addProperty("assignment_id", id.toString())
            add("student_name", s.get("student_name")); addProperty("is_reviewed", s.get("assignment_status").asString == "reviewed")
            add("grade", review.get("grade")); add("comment", review.get("comment")); add("message", review.get("message") ?: JsonPrimitiveOf(""))
            addProperty("rating", review.get("rating")?.asInt ?: 0)
            add("assignment_solution_list", s.getAsJsonArray("pages") ?: JsonArray())
            addProperty("assignment_directory", "assignments/$id/$admissionNumber/"); add("bucket_name", state.get("bucket"))
            addProperty("student_admission_number", admissionNumber)
            add("student_solution_type", s.get("student_solution_type") ?: JsonPrimitiveOf("image"))
            add("student_solution_pdf", s.get("student_solution_pdf") ?: JsonPrimitiveOf(""))
            add("type", a.get("type"))
        })
    }

    private fun storeReview(input: JsonObject): MockResponse {
        val a = assignment(input.get("assignment_id").asInt, input.get("delivery_id").asString)
        val s = assignmentStudent(a, input.get("admission_number").asString)
        if (s.get("assignment_status").asString == "not_submitted") return failure("Nothing submitted to review", "E409")
        s.addProperty("assignment_status", "reviewed")
        s.add("review", input.deepCopy())
        input.getAsJsonArray("correction_list")?.let { s.add("pages", it) }
        return ok(JsonObject())
    }

    // ---- term exams: the student's status is the tab it shows in (a submitted paper waits in "not reviewed")
    private fun statusKey(s: JsonElement) = s.asJsonObject.get("status").asString.lowercase().replace(' ', '_')
        .let { if (it == "submitted") "not_reviewed" else it }

    private fun examSummary(e: JsonObject) = e.deepCopy().apply {
        val statuses = e.getAsJsonArray("students").map { statusKey(it) }
        remove("students")
        addProperty("no_of_students_assigned", statuses.size)
        addProperty("not_reviewed", statuses.count { it == "not_reviewed" })
        addProperty("reviewed", statuses.count { it == "reviewed" })
    }

    private fun exam(id: String, deliveryId: String) = list("exams").firstOrNull {
        it.get("exam_id").asString == id && it.get("delivery_id").asString == deliveryId } ?: throw NoSuchElementException("Exam not found")

    private fun examStudent(input: JsonObject) = exam(input.get("descriptive_exam_id").asString, input.get("delivery_id").asString)
        .getAsJsonArray("students").map { it.asJsonObject }
        .firstOrNull { it.get("admission_number").asString == input.get("admission_number").asString } ?: throw NoSuchElementException("Student not found")

    // ---- doubts: the state field says which list a doubt is in
    private fun doubts(kind: String, date: String?) = list("doubts").filter {
        it.get("state").asString == kind && (date == null || it.get("raised_on").asString.take(10) == date) }

    private fun doubt(id: String) = list("doubts").firstOrNull { it.get("doubt_id").asString == id } ?: throw NoSuchElementException("Doubt not found")

    private fun stats(kind: String) = list("doubts").groupBy { it.get("raised_on").asString.take(10) }.toSortedMap(reverseOrder())
        .filter { (_, ds) -> ds.any { it.get("state").asString == kind } }
        .map { (date, ds) -> JsonObject().apply {
            addProperty("date", date); addProperty("total_doubts", ds.size.toString())
            addProperty("open_doubts", ds.count { it.get("state").asString == "open" }.toString())
            addProperty("closed_doubts", ds.count { it.get("state").asString == "closed" }.toString())
            addProperty("flagged_doubts", ds.count { it.get("state").asString == "flagged" }.toString())
        } }.toJsonArray()

    private fun page(items: List<JsonObject>, pageNo: Int): MockResponse {
        val pages = maxOf(1, (items.size + PAGE_SIZE - 1) / PAGE_SIZE)
        val slice = items.drop((pageNo - 1) * PAGE_SIZE).take(PAGE_SIZE)
        return envelope(slice.toJsonArray(), pages, pageNo)
    }

    private fun storeSolution(input: JsonObject): MockResponse {
        val solution = JsonObject().apply {
            add("explanation", input.get("solution_data")); add("image_list", input.get("image_list") ?: JsonArray())
            add("previous_doubt_id", input.get("previous_doubt_id"))
            addProperty("posted_on", java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).format(java.util.Date()))
        }
        input.getAsJsonArray("doubt_id_list").forEach { id ->
            doubt(id.asString).apply { addProperty("state", "closed"); add("solution", solution); addProperty("is_bookmarked", false) }
        }
        return ok(JsonObject())
    }

    // ---- AWS: the identity calls get a plain answer that lets the SDK sign its uploads
    private fun identity(target: String): MockResponse = when {
        // Every GetId gets the same identity, whatever pool or logins the request names, unlike
        // Cognito, which returns the identity for that pool and those logins.
        target.endsWith("GetId") -> json("{\"IdentityId\":\"ap-south-1:stand-in\"}")
        // The credentials are fixed strings that expire an hour after this call, unlike Cognito,
        // which issues temporary AWS credentials for the identity. The PUT and GET branches above
        // never check them.
        target.endsWith("GetCredentialsForIdentity") -> json("{\"IdentityId\":\"ap-south-1:stand-in\",\"Credentials\":{\"AccessKeyId\":\"STANDIN\"," +
            "\"SecretKey\":\"stand-in\",\"SessionToken\":\"stand-in\",\"Expiration\":${System.currentTimeMillis() / 1000 + 3600}}}")
        else -> json("{}")
    }

    private fun file(name: String): MockResponse {
        val f = File(root, "files/$name")
        if (!f.isFile) return MockResponse().setResponseCode(404)
        return MockResponse().setBody(Buffer().write(f.readBytes())).setHeader("Cache-Control", "no-store")
            .setHeader("Content-Type", if (name.endsWith(".pdf")) "application/pdf" else "image/png")
    }

    // ---- envelopes
    private fun ok(data: JsonElement) = envelope(data, null, null)

    private fun envelope(data: JsonElement, totalPages: Int?, page: Int?) = json(gson.toJson(JsonObject().apply {
        addProperty("status", "success"); addProperty("message", "ok"); add("data", data)
        totalPages?.let { addProperty("total_pages", it) }; page?.let { addProperty("current_page", it) }
    }))

    private fun failure(message: String, code: String) = json(gson.toJson(JsonObject().apply {
        addProperty("status", "failure"); addProperty("message", message); addProperty("errorCode", code); add("data", JsonNull.INSTANCE)
    }))

    private fun json(body: String, code: Int = 200) = MockResponse().setResponseCode(code).setBody(body)
        .setHeader("Content-Type", "application/json").setHeader("Cache-Control", "no-store")

    private fun List<JsonElement>.toJsonArray() = JsonArray().also { a -> forEach { a.add(it) } }
    @Suppress("FunctionName") private fun JsonPrimitiveOf(s: String) = com.google.gson.JsonPrimitive(s)

    companion object {
        const val BASE_URL_PROPERTY = "teacher.base_url"
        const val PAGE_SIZE = 10
        fun defaultRoot() = File(System.getProperty("stubs.server.dir", "stubs/server"))
    }
}
