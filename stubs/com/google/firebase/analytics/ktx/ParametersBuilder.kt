// Stand-in for firebase-analytics-ktx's ParametersBuilder (not resolvable here): the event's parameter bundle.
package com.google.firebase.analytics.ktx

import android.os.Bundle

class ParametersBuilder {
    val bundle = Bundle()
}
