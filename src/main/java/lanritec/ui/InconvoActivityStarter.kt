/*
 * Builds the intent that opens InconvoActivity, adding each extra only when it is non-null, which
 * lets the activity open the channel list when either is missing.
 */
package lanritec.ui

import android.app.Activity
import android.content.Intent

object InconvoActivityStarter {
   @JvmStatic
   fun launch(activity: Activity, channelSlug:String? = null, convoId:String? = null) {
       val intent = Intent(activity, InconvoActivity::class.java)
       channelSlug?.let {
           intent.putExtra("slug", channelSlug)
       }
       convoId?.let {
           intent.putExtra("conov_id", convoId)
       }
       // FLAG_ACTIVITY_NO_HISTORY keeps the activity out of the back stack once the user leaves
       // it.
       activity.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY))
   }
}
