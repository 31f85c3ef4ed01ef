# Stand-in for the B4A designer layout 1.bal, as text: name class parent left top width height visible (dip, or %x/%y of the activity plus optional dip)
videoview1 anywheresoftware.b4a.objects.VideoViewWrapper - 0 0 100%x 100%y true
