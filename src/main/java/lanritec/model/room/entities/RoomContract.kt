/*
 * Holds the table and column names for five Room tables (client, channels, joined channels,
 * messages, message statuses) and the SQL strings built from them. Every value is a const val, so
 * the strings are compile-time constants that can be used as annotation arguments. Joined-channel
 * and message rows are linked to channels by channel code, and status rows to messages by the
 * message's table id rather than its message id. The queries take named parameters such as
 * :channelCode, which Room binds by name. Each column name carries its table's prefix, so the
 * joins can refer to most columns without naming the table.
 */
package lanritec.model.room.entities

internal object RoomContract {

    object Client {
        const val TABLE_NAME = "client_table"
        /**
         * GET_CLIENT and GET_CLIENT_ID sort on this column in descending order, so the row with
         * the highest table id is the one they treat as the client.
         */
        const val TABLE_ID = "client_table_id"
        const val CLIENT_ID = "client_id"
        const val TOPIC_SUBSCRIBE = "client_topic_subscribe"
    }

    object Channels {
        const val TABLE_NAME = "channels"
        const val TABLE_ID = "channel_table_id"

        const val ID = "channel_id"
        const val NAME = "channel_name"
        const val SLUG = "channel_slug"
        const val NUMBER_OF_MEMBERS = "channel_number_of_members"
        const val CODE = "channel_code"
        const val CATEGORY = "channel_category"
        const val PORTRAIT_IMAGE_URL = "channel_background_image_url"
        const val SQUARE_IMAGE_URL = "channel_thumbnail_image_url"
        const val LANDSCAPE_IMAGE_URL = "channel_landscape_image_url"
        const val FEATURED = "channel_featured"
        /**
         * Rows with an order of -1 or less are left out of GET_CHANNELS_LIST_ITEMS_QUERY, which
         * also sorts by this value.
         */
        const val ORDER = "channel_order"
        const val DESCRIPTION = "channel_description"
        const val SHARING_TITLE = "channel_sharing_title"
        const val SHARING_DESCRIPTION = "schannel_haring_description"
        const val TAGLINE = "channel_tagline"
    }

    /**
     * A channel counts as joined when a row here has its code in CHANNEL_CODE; the channel list
     * queries join on code, not on channel id.
     */
    object JoinedChannels {
        const val TABLE_NAME = "joined_channels"
        const val TABLE_ID = "joined_channels_table_id"
        const val CHANNEL_ID = "joined_channels_channel_id"
        const val CHANNEL_CODE = "joined_channels_channel_code"
        const val TOPIC_PUBLISH = "joined_channels_topic_publish"
    }

    object Messages {
        const val TABLE_NAME = "messages"
        const val TABLE_ID = "msg_table_id"
        const val MESSAGE_ID = "msg_id"
        const val TYPE = "msg_type"
        const val METADATA = "msg_metadata"
        /**
         * The queries treat 1 as queued and 0 as not queued; reads for display filter on 0, and
         * REMOVE_FROM_QUEUE_FOR_CHANNEL turns 1 into 0.
         */
        const val IN_QUEUE = "msg_in_queue"
        const val CHANNEL_CODE = "msg_channel_code"
    }

    object MessageStatus {
        const val TABLE_NAME = "message_status"
        /**
         * Refers to Messages.TABLE_ID, and every status join matches on that column.
         */
        const val MESSAGE_TABLE_ID = "message_status_message_table_id"
        const val MESSAGE_STATUS = "message_status_status"
    }

    object Queries {
        /**
         * Returns at most one row, the newest by table id; an empty table gives no row.
         */
        const val GET_CLIENT =
            "SELECT ${Client.TABLE_ID}, ${Client.CLIENT_ID}, ${Client.TOPIC_SUBSCRIBE} " +
                    "FROM ${Client.TABLE_NAME} " +
                    "ORDER BY ${Client.TABLE_ID} DESC " +
                    "LIMIT 1 "

        const val GET_CLIENT_ID =
                "SELECT ${Client.CLIENT_ID} " +
                "FROM ${Client.TABLE_NAME} " +
                "ORDER BY ${Client.TABLE_ID} DESC " +
                "LIMIT 1 "

        /**
         * In SQLite, WHERE 1 is always true, so every client row is deleted.
         */
        const val DELETE_ALL_CLIENTS =
            "DELETE FROM ${Client.TABLE_NAME} WHERE 1"

        const val GET_ALL_CHANNELS_QUERY =
            "SELECT * FROM ${Channels.TABLE_NAME} ORDER BY ${Channels.TABLE_ID} ASC"

        /**
         * Unlike the queries below, this has no LIMIT, so if several channels share a code, all of
         * their table ids come back.
         */
        const val GET_CHANNELT_TABLE_ID_FOR_CHANNEL_CODE =
            "SELECT ${Channels.TABLE_ID} FROM ${Channels.TABLE_NAME} WHERE ${Channels.CODE} = :channelCode"

        const val GET_CHANNEL_BY_CODE_QUERY =
            "SELECT * FROM ${Channels.TABLE_NAME} where ${Channels.CODE} = :channelCode LIMIT 1"

        const val GET_CHANNEL_BY_ID_QUERY =
            "SELECT * FROM ${Channels.TABLE_NAME} where ${Channels.ID} = :channelId LIMIT 1"

        const val GET_CHANNEL_BY_TABLE_ID_QUERY =
            "SELECT * FROM ${Channels.TABLE_NAME} where ${Channels.TABLE_ID} = :channelTableId LIMIT 1"

        /**
         * Removes only channel rows; joined-channel and message rows that refer to those codes
         * stay.
         */
        const val DELETE_ALL_CHANNELS = "DELETE FROM ${RoomContract.Channels.TABLE_NAME}"

        const val GET_CHANNEL_CODE_BY_SLUG =
            "SELECT ${RoomContract.Channels.CODE} FROM ${RoomContract.Channels.TABLE_NAME} WHERE ${RoomContract.Channels.SLUG} = :slug"

        const val GET_CHANNEL_TABLE_ID_BY_CHANNEL_ID =
            "SELECT ${RoomContract.Channels.TABLE_ID} FROM ${RoomContract.Channels.TABLE_NAME} WHERE ${RoomContract.Channels.ID} = :channelId"

        /**
         * The LEFT JOIN keeps channels with no joined row and gives them a null topic_publish. For
         * example, an unjoined channel with order 2 is returned with a null topic, while a channel
         * with order -1 is dropped. If two joined rows share a code, the channel appears twice.
         */
        const val GET_CHANNELS_LIST_ITEMS_QUERY =
            "SELECT ${Channels.TABLE_NAME}.${Channels.TABLE_ID}, " +
                    " ${Channels.NAME}, " +
                    " ${Channels.NUMBER_OF_MEMBERS}," +
                    " ${Channels.CATEGORY}, " +
                    " ${Channels.ID}, " +
                    " ${Channels.CODE}, " +
                    " ${Channels.PORTRAIT_IMAGE_URL}," +
                    " ${Channels.SQUARE_IMAGE_URL}," +
                    " ${Channels.FEATURED}, " +
                    " ${Channels.TAGLINE}, " +
                    " ${JoinedChannels.TOPIC_PUBLISH} " +
                    " FROM ${Channels.TABLE_NAME} " +
                    " LEFT JOIN ${JoinedChannels.TABLE_NAME} " +
                    " ON ${Channels.TABLE_NAME}.${Channels.CODE} = ${JoinedChannels.TABLE_NAME}.${JoinedChannels.CHANNEL_CODE} " +
                    " WHERE ${Channels.ORDER} > -1 " +
                    " ORDER BY ${Channels.ORDER} "

        /**
         * Filters on the featured flag instead of on order, sorts by table id, and adds the
         * description column.
         */
        const val GET_FEATURED_CHANNELS_LIST_ITEMS_QUERY =
            "SELECT ${Channels.TABLE_NAME}.${Channels.TABLE_ID}, " +
                    " ${Channels.NAME}, " +
                    " ${Channels.NUMBER_OF_MEMBERS}," +
                    " ${Channels.CATEGORY}, " +
                    " ${Channels.ID}, " +
                    " ${Channels.CODE}, " +
                    " ${Channels.PORTRAIT_IMAGE_URL}," +
                    " ${Channels.SQUARE_IMAGE_URL}," +
                    " ${Channels.FEATURED}, " +
                    " ${JoinedChannels.TOPIC_PUBLISH}, " +
                    " ${Channels.DESCRIPTION}, " +
                    " ${Channels.TAGLINE} " +
                    " FROM ${Channels.TABLE_NAME} " +
                    " LEFT JOIN ${JoinedChannels.TABLE_NAME} " +
                    " ON ${Channels.TABLE_NAME}.${Channels.CODE} = ${JoinedChannels.TABLE_NAME}.${JoinedChannels.CHANNEL_CODE} " +
                    " WHERE ${Channels.FEATURED} = :featured ORDER BY ${Channels.TABLE_NAME}.${Channels.TABLE_ID} ASC "


        /**
         * An inner JOIN, so only channels that have a joined row are returned, sorted by table id.
         */
        const val GET_JOINED_CHANNELS_QUERY =
            "SELECT ${Channels.TABLE_NAME}.${Channels.TABLE_ID}, ${Channels.ID}, " +
                    " ${Channels.CODE}, " +
                    " ${Channels.NAME}, " +
                    " ${Channels.NUMBER_OF_MEMBERS}, " +
                    " ${JoinedChannels.TOPIC_PUBLISH}, " +
                    " ${Channels.SQUARE_IMAGE_URL}, " +
                    " ${Channels.LANDSCAPE_IMAGE_URL}, " +
                    " ${Channels.DESCRIPTION}, " +
                    " ${Channels.TAGLINE} " +
                    " FROM ${Channels.TABLE_NAME} " +
                    " JOIN ${JoinedChannels.TABLE_NAME} " +
                    " ON ${Channels.TABLE_NAME}.${Channels.CODE} = ${JoinedChannels.TABLE_NAME}.${JoinedChannels.CHANNEL_CODE} " +
                    " ORDER BY ${Channels.TABLE_NAME}.${Channels.TABLE_ID} ASC"

        const val GET_ALL_JOINED_CHANNELS_ENITIES =
            "SELECT * FROM ${RoomContract.JoinedChannels.TABLE_NAME}"

        const val DELETE_ALL_JOINED_CHANNEL_ENITIES =
            "DELETE FROM ${RoomContract.JoinedChannels.TABLE_NAME} WHERE 1"

        const val DELETE_JOINED_CHANNEL =
            "DELETE FROM ${RoomContract.JoinedChannels.TABLE_NAME} WHERE ${RoomContract.JoinedChannels.CHANNEL_CODE} = :channelCode"

        /**
         * Matches on the stored channel id, unlike DELETE_JOINED_CHANNEL, which matches on code.
         */
        const val GET_JOINED_CHANNEL_BY_CHANNEL_ID =
            "SELECT * FROM ${RoomContract.JoinedChannels.TABLE_NAME} " +
                    "WHERE ${RoomContract.JoinedChannels.CHANNEL_ID} = :channelId"

        const val GET_ALL_MESSAGES =
            "SELECT * FROM ${RoomContract.Messages.TABLE_NAME} ORDER BY ${RoomContract.Messages.TABLE_ID}"

        /**
         * In SQLite the comparison yields 1 or 0. Queued messages do not count, so a channel with
         * only queued messages gives 0.
         */
        const val HAS_MESSAGES_FOR_CHANNEL =
            "SELECT COUNT(*) > 0 FROM ${RoomContract.Messages.TABLE_NAME} " +
                    "WHERE ${RoomContract.Messages.CHANNEL_CODE} = :channelCode " +
                    "AND ${RoomContract.Messages.IN_QUEUE} = 0"

        /**
         * This deletes queued messages as well. Their status rows stay, and
         * DELETE_ALL_STATUSES_FOR_CHANNEL finds them only through this channel code, so run that
         * delete before this one.
         */
        const val DELETE_ALL_MESSAGES_IN_CHANNEL =
            "DELETE FROM ${Messages.TABLE_NAME} WHERE ${Messages.CHANNEL_CODE} = :channelCode"

        const val DELETE_TYPE_OF_MESSAGES_IN_CHANNEL =
            "DELETE FROM ${Messages.TABLE_NAME} " +
                    "WHERE ${Messages.TYPE} = :type AND ${Messages.CHANNEL_CODE} = :channelCode"

        const val DELETE_MESSAGE =
            "DELETE FROM ${RoomContract.Messages.TABLE_NAME} WHERE ${RoomContract.Messages.MESSAGE_ID} = :messageId"


        const val GET_QUEUED_MESSAGES =
            "SELECT * FROM ${RoomContract.Messages.TABLE_NAME} WHERE ${RoomContract.Messages.IN_QUEUE} = 1"

        const val GET_MESSAGE_BY_TABLE_ID =
            "SELECT * FROM ${RoomContract.Messages.TABLE_NAME} WHERE ${RoomContract.Messages.TABLE_ID} = :tableId"

        /**
         * Leaves out queued messages, the same filter HAS_MESSAGES_FOR_CHANNEL uses.
         */
        const val GET_MESSAGES_FOR_CHANNEL =
            "SELECT * FROM ${RoomContract.Messages.TABLE_NAME} WHERE ${RoomContract.Messages.CHANNEL_CODE} = :channelCode " +
                    "AND ${RoomContract.Messages.IN_QUEUE} = 0"

        /**
         * Only rows that are queued and in the given channel change; messages in other channels
         * stay queued.
         */
        const val REMOVE_FROM_QUEUE_FOR_CHANNEL =
            "UPDATE ${RoomContract.Messages.TABLE_NAME} " +
                    "SET ${RoomContract.Messages.IN_QUEUE} = 0 " +
                    "WHERE ${RoomContract.Messages.IN_QUEUE} = 1 " +
                    "AND ${RoomContract.Messages.CHANNEL_CODE} = :channelCode"

        const val GET_ALL_MESSAGE_STATUSES = "SELECT * FROM ${RoomContract.MessageStatus.TABLE_NAME}"

        /**
         * The subquery needs the message row to exist, because its WHERE on the message's channel
         * code rejects the nulls that the LEFT JOIN produces for missing messages. Status rows
         * whose message has been deleted are therefore never matched.
         */
        const val DELETE_ALL_STATUSES_FOR_CHANNEL =
            "DELETE FROM ${MessageStatus.TABLE_NAME} " +
                    " WHERE ${MessageStatus.MESSAGE_TABLE_ID} " +
                    " IN ( SELECT (${Messages.TABLE_ID}) " +
                    " FROM ${MessageStatus.TABLE_NAME} " +
                    " LEFT JOIN ${Messages.TABLE_NAME} ON ${MessageStatus.MESSAGE_TABLE_ID} = ${Messages.TABLE_ID} " +
                    " WHERE ${Messages.CHANNEL_CODE} = :channelCode)"

        /**
         * Returns no row when the message has no status row, and one row for each status row if
         * there are several.
         */
        const val CHECK_MESSAGE_STATUS =
            " SELECT ${MessageStatus.MESSAGE_STATUS} " +
                    " FROM ${MessageStatus.TABLE_NAME} " +
                    " LEFT JOIN ${Messages.TABLE_NAME} " +
                    " ON ${MessageStatus.MESSAGE_TABLE_ID} = ${Messages.TABLE_ID} " +
                    " WHERE ${Messages.MESSAGE_ID} = :messageId"

        /**
         * Starts from the status table, so messages without a status row are never returned.
         * Typing messages and queued messages are left out too.
         */
        const val GET_ALL_MESSAGES_FOR_CHANNEL_WITH_STATUS_NOT_IN_QUEUE =
            " SELECT ${Messages.TABLE_NAME}.* " +
                    " FROM ${MessageStatus.TABLE_NAME} " +
                    " LEFT JOIN ${Messages.TABLE_NAME}" +
                    " ON ${MessageStatus.MESSAGE_TABLE_ID} = ${Messages.TABLE_ID} " +
                    " WHERE ${Messages.CHANNEL_CODE} = :channelCode" +
                    " AND ${MessageStatus.MESSAGE_STATUS} = :status" +
                    " AND ${Messages.TYPE} != 'typing'" +
                    " AND ${Messages.IN_QUEUE} = 0 "

        /**
         * Returns message table ids, filtered by status and by not queued, but typing messages are
         * not excluded here.
         */
        const val GET_ALL_MESSAGES_TABLE_IDS_FOR_CHANNEL_WITH_STATUS =
            " SELECT (${Messages.TABLE_ID}) " +
                    " FROM ${MessageStatus.TABLE_NAME} " +
                    " LEFT JOIN ${Messages.TABLE_NAME} ON ${MessageStatus.MESSAGE_TABLE_ID} = ${Messages.TABLE_ID} " +
                    " WHERE ${Messages.CHANNEL_CODE} = :channelCode AND ${MessageStatus.MESSAGE_STATUS} = :status  AND ${Messages.IN_QUEUE} = 0"

        /**
         * Returns the table ids of every message in the channel that has a status row, whatever
         * its status or queue flag.
         */
        const val GET_ALL_MESSAGES_TABLE_IDS_FOR_CHANNEL =
            " SELECT (${Messages.TABLE_ID}) " +
                    " FROM ${MessageStatus.TABLE_NAME} " +
                    " LEFT JOIN ${Messages.TABLE_NAME} ON ${MessageStatus.MESSAGE_TABLE_ID} = ${Messages.TABLE_ID} " +
                    " WHERE ${Messages.CHANNEL_CODE} = :channelCode"

        /**
         * Returns message ids and leaves out typing messages, but applies no queue filter.
         */
        const val GET_ALL_MESSAGES_IDS_FOR_CHANNEL_WITH_STATUS =
            " SELECT (${Messages.MESSAGE_ID}) " +
                    " FROM ${MessageStatus.TABLE_NAME} " +
                    " LEFT JOIN ${Messages.TABLE_NAME} ON ${MessageStatus.MESSAGE_TABLE_ID} = ${Messages.TABLE_ID} " +
                    " WHERE ${Messages.CHANNEL_CODE} = :channelCode AND ${MessageStatus.MESSAGE_STATUS} = :status" +
                    " AND ${Messages.TYPE} != 'typing' "

        /**
         * The subquery picks the target status rows and the outer update rewrites them. For
         * example, if messages with table ids 5 and 7 in the channel both have :status and 7 is
         * queued, only the status of 5 becomes :newStatus.
         */
        const val UPDATE_STATUS_FOR_ALL_MESSAGES_FOR_CHANNEL_WITH_STATUS =
            " UPDATE ${MessageStatus.TABLE_NAME} " +
                    " SET ${MessageStatus.MESSAGE_STATUS} = :newStatus " +
                    " WHERE ${MessageStatus.MESSAGE_TABLE_ID} " +
                    " IN ( SELECT (${Messages.TABLE_ID}) " +
                    " FROM ${MessageStatus.TABLE_NAME} " +
                    " LEFT JOIN ${Messages.TABLE_NAME} ON ${MessageStatus.MESSAGE_TABLE_ID} = ${Messages.TABLE_ID} " +
                    " WHERE ${Messages.CHANNEL_CODE} = :channelCode AND ${MessageStatus.MESSAGE_STATUS} = :status " +
                    " AND ${Messages.IN_QUEUE} = 0)"

    }
}
