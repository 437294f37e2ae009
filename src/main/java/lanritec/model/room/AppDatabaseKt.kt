package lanritec.model.room
