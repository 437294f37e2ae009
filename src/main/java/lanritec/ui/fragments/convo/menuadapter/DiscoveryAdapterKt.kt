package lanritec.ui.fragments.convo.menuadapter
