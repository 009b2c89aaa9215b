package unnamed

import com.obvivel.momo.installedapp.model.InstalledApp

/** A row of the reminder apps dialog. */
data class AppsDialogItem(val app: InstalledApp)
