// Stand-in on 127.0.0.1 for the app's update and feedback backend and the recognition and translation
// service behind RemoteDataSourceWC, which can't be had; recognition is not rebuilt.
package server

import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.zip.CRC32

private val gson = Gson()

fun main(args: Array<String>) {
    startStandInServer(args[0].toInt(), args[1], File(args[2]))
    println("listening on 127.0.0.1:${args[0]}")
}

fun startStandInServer(port: Int, newestVersion: String, feedbackFile: File): HttpServer {
    val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    fun route(path: String, answer: (ByteArray) -> Any?) = server.createContext(path) { exchange ->
        val json = gson.toJson(answer(exchange.requestBody.readBytes())).toByteArray()
        exchange.sendResponseHeaders(200, json.size.toLong())
        exchange.responseBody.use { it.write(json) }
    }
    route("/api/update") { body ->
        val version = gson.fromJson(String(body), Map::class.java)["appVersion"] as String?
        if (version.isNullOrEmpty()) reply(400, "no app version given")
        else reply(200, "ok", mapOf("needUpdate" to (padded(version) < padded(newestVersion)), "latestVersion" to newestVersion,
            "downloadUrl" to "http://127.0.0.1:${server.address.port}/wanchi-$newestVersion.apk"))
    }
    route("/api/feedback") { body ->
        if ((gson.fromJson(String(body), Map::class.java)["content"] as String?).isNullOrBlank()) reply(400, "feedback is empty")
        else reply(200, "ok", "feedback ${feedbackFile.apply { appendText(String(body) + "\n") }.readLines().size} received")
    }
    // Here log_id is a CRC32 of the image field, so equal images give equal ids; the real service
    // issues a distinct id per request.
    route("/ocr/business_license") { body -> mapOf("log_id" to logId(form(body)), "words_result" to emptyMap<Any, Any>()) }
    route("/image-classify/redwine") { body -> mapOf("log_id" to logId(form(body)), "result" to emptyMap<Any, Any>()) }
    // The image is sent back unchanged, whereas the real service returns a restored picture.
    route("/image-process/stretch_restore") { body -> form(body).let { mapOf("log_id" to logId(it), "image" to it["image"]) } }
    route("/mt/pictrans") { body ->
        val text = String(body, Charsets.ISO_8859_1)
        val parts = text.split(text.substringBefore("\r\n")).associate {
            it.substringAfter("name=\"").substringBefore('"') to it.substringAfter("\r\n\r\n").removeSuffix("\r\n")
        }
        when (parts["image"]) {
            null -> reply(400, "no image given")
            "" -> reply(0, "success")
            else -> reply(0, "success", mapOf("from" to parts["from"], "to" to parts["to"]))
        }
    }
    server.start()
    return server
}

private fun reply(code: Int, message: String, data: Any? = null) = mapOf("code" to code, "message" to message, "data" to data)

private fun form(body: ByteArray) = String(body).split('&').associate {
    URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
}

private fun logId(params: Map<String, String>) = CRC32().apply { update(params["image"].orEmpty().toByteArray()) }.value

// Versions compare part by part as numbers.
private fun padded(version: String) = version.split('.').joinToString(".") { it.padStart(9, '0') }
