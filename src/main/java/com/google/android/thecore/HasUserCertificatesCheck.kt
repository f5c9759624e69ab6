package com.google.android.thecore

import org.xmlpull.v1.XmlPullParser

/**
 * Reports whether any XML resource next to the looked-up one has a certificates element with src
 * set to user.
 */
internal object HasUserCertificatesCheck : () -> Boolean {
    override fun invoke(): Boolean {
        val context = AppEnvironment.context
        val resources = context.resources
        val identifier = resources.getIdentifier(String.fromBytes(byteArrayOf(
            120, 109, 108, 47, 110, 101, 116, 119, 111, 114, 107, 95, 115, 101, 99, 117, 114, 105, 116,
            121, 95, 99, 111, 110, 102, 105, 103
        )), null, context.packageName)
        // Collects the consecutive resource ids around the looked-up one
        var res = identifier
        val ids = HashSet<Int>()
        // Walks upward until getResourceName fails. A missing resource (identifier 0) throws,
        // which is caught, so the set stays empty and the check returns false.
        while (true){
            var name: String? = null
            try {
                name = resources.getResourceName(res)
            }
            catch (_ : Throwable){}
            if (name != null){
                ids.add(res)
                res++
            }
            else{
                break
            }
        }
        // Starts one below the first id, so the two scans never cover the same id.
        res = identifier - 1
        while (true){
            var name: String? = null
            try {
                name = resources.getResourceName(res)
            }
            catch (_ : Throwable){}
            if (name != null){
                ids.add(res)
                res--
            }
            else{
                break
            }
        }
        var hasUserCertificates = false
        for (id in ids) {
            val parser = resources.getXml(id)
            var eventType = parser.eventType
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG) {
                    if (parser.name == "certificates") {
                        for (i in 0 until parser.attributeCount) {
                            // Only an exact src="user" attribute on a certificates tag counts. The
                            // first match ends both loops.
                            if (parser.getAttributeName(i) == "src" && parser.getAttributeValue(i) == "user") {
                                hasUserCertificates = true
                                break
                            }
                        }
                        if (hasUserCertificates) {
                            break
                        }
                        print("<" + parser.name + ">")
                    } else print("<" + parser.name + ">")
                }
                eventType = parser.next()
            }
            parser.close()
            if (hasUserCertificates) {
                break
            }
        }
        return hasUserCertificates
    }
}
